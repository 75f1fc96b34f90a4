/*
 * Turns the loader's parsed bid and native resource into a splash ad: startLoad checks that the
 * assets its render mode needs are there, failing with error 20007 if not, then builds the splash
 * ad, makes it the ad callback and reports it loaded.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;

import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTSplash;

/**
 * Loader of splash ads (type 30). A native-rendered splash (dsp_ad_type 10) needs an image or a
 * video; any other needs its markup or VAST video.
 */
public final class AdContext extends AbstractAdLoader {
    public AdRenderState nativeAd;
    public AdInfo2 adInfo;

    public AdContext(CTAdRequest request) {
        super(request);
    }

    @Override
    public void startLoad() {
        nativeAd = resource;
        // Prefers the VAST result inside the native resource and falls back to trackInfo when
        // there is no resource or it carries none.
        adInfo = resource != null && resource.adInfo != null ? resource.adInfo : trackInfo;
        boolean nativeRender = adConf != null && adConf.getDsp_ad_type() == 10;
        // Because && binds tighter than ||, this fails only with no resource, or with both an
        // empty image URL and no VAST result; either asset alone is enough.
        if (nativeRender && (nativeAd == null || TextUtils.isEmpty(nativeAd.imageUrl) && nativeAd.adInfo == null)) {
            fail(new CTAdError(20007, "native vast and image is null"));
            return;
        }
        if (!nativeRender && (bid == null || TextUtils.isEmpty(bid.getAdm()))) {
            fail(new CTAdError(20007, "splash adm is null"));
            return;
        }
        SplashAdImpl splashAd = new SplashAdImpl(this, requestId, request);
        // The splash ad must be the callback before prepareAd runs.
        adCallback = splashAd;
        splashAd.prepareAd();
        onAdLoaded((ICTSplash) splashAd.wrappedAd);
    }

    @Override
    public int getAdType() {
        return 30;
    }

    @Override
    public String getLogPrefix() {
        return "ctSplashAd";
    }
}
