/*
 * Slot subclass that holds Google Mobile Ads app-open, interstitial or rewarded ad objects.
 * isReady reports whether any of them is set, and getRatio reads a value from the first non-null
 * one in that order. schedule cancels the pending task, clears the ad data through run, then
 * resets the loading flag and retry count, so the slot returns to idle.
 */
package com.brilano.sdk.core.ads;

import android.os.Handler;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.brilano.sdk.core.ads.internal.util.AdTimer;

/**
 * 谷歌广告槽位
 */
public final class GoogleAdSlot extends AdTask {
    // 原始广告对象
    public AppOpenAd appOpenAd;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    public GoogleAdSlot(AdConfig config, String slotId) {
        super(config, slotId);
    }

    /**
     * 取消待执行任务并重置槽位状态
     */
    @Override
    public final void schedule(Handler handler) {
        cancelPendingTask(handler);
        run();
        // loading and retryCount are reset here, not in run, so calling run alone clears the ad
        // data but leaves the request state as it was.
        loading = false;
        retryCount = 0;
    }

    /**
     * 清理所有数据
     */
    @Override
    public final void run() {
        appOpenAd = null;
        interstitialAd = null;
        rewardedAd = null;
        expireAt = 0L;
        durationSec = 0.0D;
        name = StringDecoder.decodeEntry(-1166397803181037274L);
        ratio = 0.0D;
        maxRetries = 0;
        loadedAt = 0L;
        active = false;
    }

    /**
     * 取当前广告对象的计量值并除以 1000
     * @return 计量值
     */
    @Override
    public final double getRatio() {
        // The ads are checked in a fixed order (app-open, interstitial, rewarded) and only the
        // first non-null one counts; the elapsedMicros result is divided by 1000.0, so 2500
        // becomes 2.5.
        if (appOpenAd != null) {
            int flag = AdRuntime.defaultFlag;
            System.nanoTime();
            long lag = 0;
            lag = AdTimer.elapsedMicros(0, appOpenAd, 0L, (int) lag);
            return lag / 1000.0;
        }
        if (interstitialAd != null) {
            int flag = AdRuntime.defaultFlag;
            System.nanoTime();
            long lag = 0;
            lag = AdTimer.elapsedMicros(0, interstitialAd, 0L, (int) lag);
            return lag / 1000.0;
        }
        if (rewardedAd != null) {
            int flag = AdRuntime.defaultFlag;
            System.nanoTime();
            long lag = 0;
            lag = AdTimer.elapsedMicros(0, rewardedAd, 0L, (int) lag);
            return lag / 1000.0;
        }
        return 0.0;
    }

    /**
     * 是否有一个可用的广告
     * @return true/false
     */
    @Override
    public final boolean isReady() {
        // Any one of the three ad references being non-null counts as ready; run nulls all three,
        // so after run this returns false.
        return appOpenAd != null || interstitialAd != null || rewardedAd != null;
    }

}
