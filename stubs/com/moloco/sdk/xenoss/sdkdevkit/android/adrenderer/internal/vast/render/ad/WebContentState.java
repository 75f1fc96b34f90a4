/* Stand-in for the Moloco SDK's ad view state (Moloco is not served): the MRAID web content is shown. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class WebContentState implements AdViewState {
}
