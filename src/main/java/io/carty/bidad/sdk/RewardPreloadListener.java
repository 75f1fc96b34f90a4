/*
 * Receives the outcome of one rewarded ad preload for a slot. Both paths clear the manager's
 * reward in-progress flag. A loaded ad is cached by the manager, while a failure schedules
 * preloadReward again on the main thread after 15 seconds with the attempt count increased.
 */
package io.carty.bidad.sdk;

import android.util.Log;

import io.carty.bidad.sdk.openapi.CTAdError;

/**
 * 激励广告预加载回调
 */
public final class RewardPreloadListener implements AdLoadListener {

    public final PreloadManager owner;
    public final String slotKey;
    /**
     * The attempt count for this load. Nothing here stops retries from continuing.
     */
    public final int retryCount;

    public RewardPreloadListener(PreloadManager owner, String slotKey, int retryCount) {
        this.owner = owner;
        this.slotKey = slotKey;
        this.retryCount = retryCount;
    }

    @Override
    public final void onLoaded(BaseAdImpl ad) {
        RewardAd2 rewardAd = (RewardAd2) ad;
        if (CartyLog.isLogEnabled()) {
            Log.i("CTPreloadManager", "preloadReward success");
        }
        // Cleared before caching, so a reward preload can start again.
        owner.rewardPreloading.set(false);
        owner.cacheAd(rewardAd, slotKey);
    }

    @Override
    public final void onLoadFailed(CTAdError error) {
        owner.rewardPreloading.set(false);
        String msg = "preloadReward failed " + (null == error ? "" : error.toString());
        if (CartyLog.isLogEnabled()) {
            Log.d("CTPreloadManager", msg);
        }
        // Example: retryCount 0 results in preloadReward(1, slotKey) being called 15000 ms later.
        ThreadManager.getInstance().mainHandler.postDelayed(() -> retryLoad(retryCount, slotKey), 15000L);
    }

    public final void retryLoad(int retryCount, String sid) {
        owner.preloadReward(retryCount + 1, sid);
    }
}
