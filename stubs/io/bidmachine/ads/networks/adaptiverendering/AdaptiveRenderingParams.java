/* Stand-in for BidMachine's adaptive-rendering adapter parameters (io.bidmachine.ads.networks.adaptiverendering; the BidMachine SDK is not served): r converts a layout anchor to its horizontal Gravity (null when unspecified). */
package io.bidmachine.ads.networks.adaptiverendering;

import android.view.Gravity;

import io.bidmachine.protobuf.rendering.Rendering;

public final class AdaptiveRenderingParams {
    private AdaptiveRenderingParams() {
    }

    public static Integer r(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        String name = AdaptiveRenderingParamsKt.shortName(anchor, "ANCHOR_");
        if (name == null) {
            return null;
        }
        if (name.endsWith("left")) {
            return Gravity.LEFT;
        }
        if (name.endsWith("right")) {
            return Gravity.RIGHT;
        }
        return Gravity.CENTER_HORIZONTAL;
    }
}
