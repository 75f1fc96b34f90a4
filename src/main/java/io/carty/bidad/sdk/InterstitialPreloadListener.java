/*
 * Receives the result of one interstitial preload for a slot and passes it back to the preload
 * manager. Both outcomes clear the manager's interstitial in-progress flag. Success hands the ad
 * to the manager's cache, and failure schedules another preload on the main thread 15 seconds
 * later with the retry count raised by one.
 */
package io.carty.bidad.sdk;

import android.util.Log;

import io.carty.bidad.sdk.openapi.CTAdError;

/**
 * 插屏广告加载回调
 */
public final class InterstitialPreloadListener implements AdLoadListener {

    public final PreloadManager owner;
    public final String slotKey;
    /**
     * The attempt number this listener was created for. No limit on retries is applied here.
     */
    public final int retryCount;

    public InterstitialPreloadListener(PreloadManager owner, String slotKey, int retryCount) {
        this.owner = owner;
        this.slotKey = slotKey;
        this.retryCount = retryCount;
    }

    @Override
    public final void onLoaded(BaseAdImpl ad) {
        InterstitialAdImpl interstitialAd = (InterstitialAdImpl) ad;
        if (CartyLog.isLogEnabled()) {
            Log.i("CTPreloadManager", "preloadInterstitial success");
        }
        // The flag is cleared before caching, so another interstitial preload can start.
        owner.interstitialPreloading.set(false);
        owner.cacheAd(interstitialAd, slotKey);
    }

    @Override
    public final void onLoadFailed(CTAdError error) {
        owner.interstitialPreloading.set(false);
        String msg = "preloadInterstitial failed " + (null == error ? "" : error.toString());
        if (CartyLog.isLogEnabled()) {
            Log.d("CTPreloadManager", msg);
        }
        // Example: a listener created with retryCount 0 calls preloadInterstitial(1, slotKey)
        // after 15000 ms.
        ThreadManager.getInstance().mainHandler.postDelayed(() -> retryLoad(retryCount, slotKey), 15000L);
    }

    public final void retryLoad(int retryCount, String sid) {
        owner.preloadInterstitial(retryCount + 1, sid);
    }
}
