/*
 * Builds and reports an interstitial ad from the loaded data, failing when an ad that is not
 * direct has no usable video or end card.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;

import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTInterstitial;

/**
 * 插屏广告加载
 */
public final class InterstitialLoadTask extends AbstractAdLoader {

    public InterstitialLoadTask(CTAdRequest adRequest) {
        super(adRequest);
    }

    @Override
    public int getAdType() {
        return 20;
    }


    @Override
    public void startLoad() {
        // Unless directReady, it fails with 20007 when trackInfo is null or when both the video
        // url and the end card url are empty; one of them is enough.
        if (!directReady) {
            if (trackInfo == null || TextUtils.isEmpty(trackInfo.getVideoUrl())
                    && TextUtils.isEmpty(AdViewUtil.getEndCardUrl(trackInfo))) {
                fail(new CTAdError(20007, "vast video is null or download failed"));

                return;
            }
        }

    	// The new ad becomes adCallback and is prepared before its interstitial is passed to
    	// onAdLoaded.
    	this.adCallback = new InterstitialAdImpl(this, requestId, request);
        ((InterstitialAdImpl) this.adCallback).prepareAd();
        // 回调广告加载完成。
        this.onAdLoaded((ICTInterstitial) ((InterstitialAdImpl) this.adCallback).interstitial);
    }


    @Override
    public String getLogPrefix() {
        return "ctInterstitial";
    }

}
