/* Stand-in for the Moloco SDK's ad controller (Moloco is not served): the controller of one shown ad, passed along to its screen. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class AdControllerImpl implements AdController {
}
