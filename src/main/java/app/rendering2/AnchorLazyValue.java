/*
 * LazyValue that converts a layout constraint anchor on each get call. The kind chooses the
 * converter, and no result is cached in this class.
 */
package app.rendering2;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

public final class AnchorLazyValue implements LazyValue {
    public final int kind;
    public final Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor;

    @Override
    public final Object get() {
        // Kind 0 uses r on AdaptiveRenderingParams itself. Every non-zero kind, negatives
        // included, uses i on AdaptiveRenderingParamsKt.
        if (this.kind != 0) {
            return AdaptiveRenderingParamsKt.i(this.anchor);
        }
        return AdaptiveRenderingParams.r(this.anchor);
    }

    public AnchorLazyValue(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor, int kind) {
        this.kind = kind;
        this.anchor = anchor;
    }
}
