/*
 * Holds the mixed-mediation ad objects for one placement (a splash, an interstitial or a
 * reward-video ad), plus an optional container view and listener, on top of the AdTask fields it
 * inherits. run tears all of this down and zeroes the inherited bookkeeping. isReady and getRatio
 * read whichever ad is present, and schedule calls run and then clears the loading flags on the
 * given Handler.
 */
package com.brilano.sdk.core.ads;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilano.sdk.interstitial.api.ATInterstitial;
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAd;
import com.brilano.sdk.splashad.api.ATSplashAd;

/**
 * 混合变现的广告插槽，持有 Splash、Interstitial 或 RewardVideo 广告对象。
 */
public final class MultiAdSlot extends AdTask {

    public ListenerWrapper listener;
    public FrameLayout container;

    public ATSplashAd splashAd;
    public ATInterstitial interstitialAd;
    public ATRewardVideoAd rewardVideoAd;

    public String adUnitId = StringDecoder.decode(-1166397803181037274L);

    static {
        StringDecoder.decode(-288232432285527400L);
    }

    public MultiAdSlot(AdConfig adConfig, String placementId) {
        super(adConfig, placementId);
    }

    /**
     * 销毁现存广告对象，移除容器并重置状态。
     */
    @Override
    public final void run() {
        // Only the splash ad is destroyed explicitly; the interstitial and reward-video references
        // are just dropped further down.
        if (splashAd != null) {
            splashAd.onDestory();
        }
        if (container != null) {
            // Any exception while detaching or clearing the container is swallowed, so that the
            // field resets below still run.
            try {
                // 从父容器中移除并清空子视图
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container.removeAllViews();
            } catch (Exception ignored) {
            }
            container = null;
        }
        splashAd = null;
        interstitialAd = null;
        rewardVideoAd = null;
        loadedAt = 0L;
        durationSec = 0.0d;
        displayName = StringDecoder.decode(-1166397803181037274L);
        ratio = 0.0d;
        retryCount = 0;
        startTimeMs = 0L;
        shown = false;
        listener = null;
        adUnitId = StringDecoder.decode(-1166397803181037274L);
    }

    /** 取得当前持有广告的收益乘以 1000 */
    @Override
    public final double getRatio() {
        double val = 0.0;
        // If more than one ad is set, splash comes before interstitial and interstitial before
        // reward video; with none set the value stays 0. Example: a publisher revenue of 0.0025
        // returns 2.5.
        if (splashAd != null) {
            val = RevenueUtil.getRevenue(splashAd.checkAdStatus().getATTopAdInfo());
        } else if (interstitialAd != null) {
            val = RevenueUtil.getRevenue(interstitialAd.checkAdStatus().getATTopAdInfo());
        } else if (rewardVideoAd != null) {
            val = RevenueUtil.getRevenue(rewardVideoAd.checkAdStatus().getATTopAdInfo());
        }
        return val * 1000;
    }

    /** 是否持有任一广告对象。 */
    @Override
    public final boolean isReady() {
        return splashAd != null || interstitialAd != null || rewardVideoAd != null;
    }

    /** 重置状态后交给 Handler 重新调度。 */
    @Override
    public final void schedule(Handler handler) {
        // run is called first so the slot is emptied before loading and maxRetries are cleared and
        // cancelPending is called with the handler.
        run();
        loading = false;
        maxRetries = 0;
        cancelPending(handler);
    }
}
