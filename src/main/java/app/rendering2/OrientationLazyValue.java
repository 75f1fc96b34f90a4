/*
 * Converts a Rendering.Orientation through AdaptiveRenderingParamsKt each time get is called, with
 * the kind choosing the converter.
 */
package app.rendering2;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

public final class OrientationLazyValue implements LazyValue {
    public final int kind;
    public final Rendering.Orientation orientation;

    @Override
    public final Object get() {
        // Non-zero kinds go to h, and only kind 0 uses f.
        if (this.kind != 0) {
            return AdaptiveRenderingParamsKt.h(this.orientation);
        }
        return AdaptiveRenderingParamsKt.f(this.orientation);
    }

    public OrientationLazyValue(Rendering.Orientation orientation, int kind) {
        this.kind = kind;
        this.orientation = orientation;
    }
}
