/* Stand-in for the Moloco SDK's ad controller (Moloco is not served): controls one shown ad; AdControllerImpl is the one the renderer builds. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public interface AdController {
}
