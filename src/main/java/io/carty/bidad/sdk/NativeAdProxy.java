/*
 * Public native ad object that hands loading to a NativeAdManager made by createDelegate, or
 * reuses a preloaded NativeAdImpl. Display, registration and destroy calls go to the loaded ad
 * held in ad. While none is loaded they do nothing or return null.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTNative;
import io.carty.bidad.sdk.openapi.nativead.CTNativeAdListener;
import io.carty.bidad.sdk.openapi.nativead.CTNativeLoadListener;

import java.util.List;

public final class NativeAdProxy extends BaseAdManager implements ICTNative {

    public NativeAdProxy(CTAdRequest request, CTNativeLoadListener adLoadListener) {
        super(request);
        this.adLoadListener = adLoadListener;
    }

    @Override
    public final BaseAdImpl obtainCachedAd() {
        // The lookup is keyed by placement, bid floor, the NativeAdImpl class and the "ctNative"
        // type name, so the cast matches the class requested. A reused ad is given this proxy's
        // current request through readRequest.
        NativeAdImpl nativeAd = (NativeAdImpl) PreloadManager.getInstance().getPreloadAd(placementId, bidFloor, NativeAdImpl.class, "ctNative");
        if (nativeAd != null) {
            nativeAd.readRequest(request);
        }
        return nativeAd;
    }

    @Override
    public final String getTypeName() {
        return "ctNative";
    }

    @Override
    public void destroy() {
        // Without a loaded ad there is nothing to release, so destroy does nothing.
        if (ad != null) {
            ((NativeAdImpl) ad).destroy();
        }
    }

    @Override
    public View getMediaView(Context context) {
        if (ad != null) {
            return ((NativeAdImpl) ad).getMediaView(context);
        }
        return null;
    }

    @Override
    public View getNativeAdView(Context context, CTNativeAdListener adListener) {
        if (ad != null) {
            return ((NativeAdImpl) ad).getNativeAdView(context, adListener);
        }
        return null;
    }

    @Override
    public final IAdLoader createDelegate() {
        return new NativeAdManager(request);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List clickableViews, CTNativeAdListener adListener) {
        // Calls made before loading finishes are dropped rather than queued.
        if (ad != null) {
            ((NativeAdImpl) ad).registerViewForInteraction(container, clickableViews, adListener);
        }
    }
}
