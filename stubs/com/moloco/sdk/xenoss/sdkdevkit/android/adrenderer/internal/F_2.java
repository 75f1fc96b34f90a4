/* Stand-in for an R8-renamed class of the Moloco SDK (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F_2:
 * an ad renderer; Moloco is not served). It holds the show listener it was given, null until then. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2;

public class F_2 {
    private i_2 adShowListener;

    public i_2 getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(i_2 listener) {
        adShowListener = listener;
    }
}
