/* Stand-in for an R8-renamed class of the Moloco SDK (...adrenderer.internal.ui.inlineInstall.o_2: the holder of its
 * inline-install page; Moloco is not served). h is the page's timer state, null while no timer runs. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public class o_2 {
    public l_2 h;
}
