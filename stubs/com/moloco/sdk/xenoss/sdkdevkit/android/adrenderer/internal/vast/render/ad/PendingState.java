/* Stand-in for the Moloco SDK's ad view state (Moloco is not served): the content is being loaded. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class PendingState implements AdViewState {
}
