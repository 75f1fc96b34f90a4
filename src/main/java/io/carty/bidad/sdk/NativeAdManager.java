/*
 * Builds a native ad from the resource already held by the base loader. When that resource has a
 * non-empty getVastUrl or imageUrl, a NativeAdImpl is created, prepared and reported as loaded;
 * otherwise the load fails with 20007.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;

import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTNative;

public final class NativeAdManager extends AbstractAdLoader {

    public NativeAdManager(CTAdRequest request) {
        super(request);
    }

    @Override
    public final void startLoad() {
        if (resource != null) {
            // && binds tighter than ||: either adInfo exists with a non-empty vast URL, or
            // imageUrl alone is non-empty.
            if (resource.adInfo != null && !TextUtils.isEmpty(resource.adInfo.getVastUrl())
                    || !TextUtils.isEmpty(resource.imageUrl)) {
                NativeAdImpl nativeAd = new NativeAdImpl(this, requestId, request);
                adCallback = nativeAd;
                nativeAd.prepareAd();
                onAdLoaded((ICTNative) ((NativeAdImpl) adCallback).wrappedAd);
                return;
            }
        }
        fail(new CTAdError(20007, "native vast and image is null"));
    }

    @Override
    public final String getLogPrefix() {
        return "ctNative";
    }

    @Override
    public final int getAdType() {
        return 10;
    }
}
