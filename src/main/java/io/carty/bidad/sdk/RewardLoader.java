/*
 * Turns a loaded bid into a reward ad. It succeeds only when the track info has a VAST video. In
 * that case it builds and prepares a RewardAd2 and reports its wrapped ad as loaded. Otherwise it
 * fails with error 20007.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;

import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTReward;

/**
 * 激励视频广告加载器，继承 {@link AbstractAdLoader}
 * <p>
 * Reward video ad loader
 */
public final class RewardLoader extends AbstractAdLoader {

    public RewardLoader(CTAdRequest request) {
        super(request);
    }

    @Override
    public final void startLoad() {
        // An empty VAST video string counts as missing, as does null trackInfo.
        if (trackInfo != null && !TextUtils.isEmpty(trackInfo.getVastVideo())) {
            adCallback = new RewardAd2(this, requestId, request);
            ((RewardAd2)adCallback).prepareAd();
            onAdLoaded((ICTReward) ((RewardAd2) adCallback).wrappedAd);
        } else {
            fail(new CTAdError(20007, "vast video is null or download failed"));
        }
    }

    @Override
    public final String getLogPrefix() {
        return "ctReward";
    }

    @Override
    public final int getAdType() {
        // 50 is the same code PreloadManager.preloadAd routes to reward preloading.
        return 50;
    }
}
