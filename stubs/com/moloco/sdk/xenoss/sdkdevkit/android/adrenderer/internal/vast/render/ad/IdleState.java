/* Stand-in for the Moloco SDK's ad view state (Moloco is not served): nothing to show yet. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class IdleState implements AdViewState {
}
