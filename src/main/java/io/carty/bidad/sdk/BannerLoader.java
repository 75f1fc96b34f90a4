/*
 * Loads banner ads: startLoad checks the ad config and resource, then either fails with error
 * 20007 or builds a BannerAdImpl, prepares it and reports its wrapped ad through onAdLoaded. Loads
 * of this kind are tagged with ad type 40 and the "ctBanner" log prefix.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;

import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.banner.CTBannerView;
import io.carty.bidad.sdk.openapi.interfaces.ICTBanner;

public final class BannerLoader extends AbstractAdLoader {

    public final CTBannerView bannerView;

    public BannerLoader(CTBannerView view, CTAdRequest adRequest) {
        super(adRequest);
        bannerView = view;
    }

    @Override
    public final void startLoad() {
        // Fails only when dsp_ad_type is 10 and there is no resource or both imageUrl and url are
        // empty; any other type, or a missing adConf, goes ahead.
        boolean invalidNativeVast = this.adConf != null && this.adConf.getDsp_ad_type() == 10 && (this.resource == null || TextUtils.isEmpty(this.resource.imageUrl) && TextUtils.isEmpty(this.resource.url));
        if (invalidNativeVast) {
            this.fail(new CTAdError(20007, "native vast and image is null"));
        } else {
            // Kept in adCallback; prepareAd runs before the wrapped ad is reported.
            this.adCallback = new BannerAdImpl(this.bannerView, this, this.requestId, request);
            ((BannerAdImpl) this.adCallback).prepareAd();
            this.onAdLoaded((ICTBanner) ((BannerAdImpl) this.adCallback).wrappedAd);
        }
    }

    @Override
    public final int getAdType() {
        return 40;
    }

    @Override
    public final String getLogPrefix() {
        return "ctBanner";
    }
}
