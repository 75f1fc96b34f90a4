/* Stand-in for an R8-renamed class of the Moloco SDK (...adrenderer.internal.ui.inlineInstall.l_2: the timer state
 * of its inline-install page; Moloco is not served). a is set once the timer was stopped. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public class l_2 {
    public boolean a;
}
