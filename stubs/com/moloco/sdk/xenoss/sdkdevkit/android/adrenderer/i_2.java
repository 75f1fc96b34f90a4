/* Stand-in for an R8-renamed class of the Moloco SDK (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2:
 * the ad renderer's show listener; Moloco is not served). b() is told when the ad was shown. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public interface i_2 {
    void b();
}
