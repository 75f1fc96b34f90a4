/*
 * Receives the outcome of one splash ad preload for a slot and reports it to the preload manager.
 * Both paths reset the manager's splash in-progress flag. Success stores the ad in the manager's
 * cache, and failure posts a fresh preload to the main thread 15 seconds later with one more
 * attempt counted.
 */
package io.carty.bidad.sdk;

import android.util.Log;

import io.carty.bidad.sdk.openapi.CTAdError;

/**
 * 开屏广告预加载回调
 */
public final class SplashPreloadListener implements AdLoadListener {

    public final PreloadManager owner;
    public final String slotKey;
    /**
     * The attempt number for this load. It grows by one on each failed try, with no cap here.
     */
    public final int retryCount;

    public SplashPreloadListener(PreloadManager owner, String slotKey, int retryCount) {
        this.owner = owner;
        this.slotKey = slotKey;
        this.retryCount = retryCount;
    }

    @Override
    public final void onLoaded(BaseAdImpl ad) {
        SplashAdImpl splashAd = (SplashAdImpl) ad;
        if (CartyLog.isLogEnabled()) {
            Log.i("CTPreloadManager", "preloadSplash success");
        }
        // Reset before caching, so another splash preload may begin.
        owner.splashPreloading.set(false);
        owner.cacheAd(splashAd, slotKey);
    }

    @Override
    public final void onLoadFailed(CTAdError error) {
        owner.splashPreloading.set(false);
        String msg = "preloadSplash failed " + (null == error ? "" : error.toString());
        if (CartyLog.isLogEnabled()) {
            Log.d("CTPreloadManager", msg);
        }
        // Example: a listener built with retryCount 1 calls preloadSplash(2, slotKey) after 15000
        // ms.
        ThreadManager.getInstance().mainHandler.postDelayed(() -> retryLoad(retryCount, slotKey), 15000L);
    }

    public final void retryLoad(int retryCount, String sid) {
        owner.preloadSplash(retryCount + 1, sid);
    }

}
