/* Stand-in for the Moloco SDK's ad view states (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad; Moloco is not served): what the ad view shows now. IdleState, PendingState, ImageState and WebContentState are its kinds. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public interface AdViewState {
}
