/*
 * LazyValue that turns a Rendering.CacheType into a value through AdaptiveRenderingParamsKt,
 * recomputing it on every get.
 */
package app.rendering2;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

public final class CacheTypeLazyValue implements LazyValue {
    public final int kind;
    public final Rendering.CacheType cacheType;

    @Override
    public final Object get() {
        // Any non-zero kind calls a, and kind 0 calls e.
        if (this.kind != 0) {
            return AdaptiveRenderingParamsKt.a(this.cacheType);
        }
        return AdaptiveRenderingParamsKt.e(this.cacheType);
    }

    public CacheTypeLazyValue(Rendering.CacheType cacheType, int kind) {
        this.kind = kind;
        this.cacheType = cacheType;
    }
}
