/*
 * Receives the outcome of one native ad preload for a slot. Either way it clears the manager's
 * native in-progress flag. A loaded ad goes into the manager's cache, and a failure posts a retry
 * to the main handler 15 seconds later with the attempt number plus one.
 */
package io.carty.bidad.sdk;

import android.util.Log;

import io.carty.bidad.sdk.openapi.CTAdError;

/**
 * 原生广告加载回调
 */
public final class NativePreloadListener implements AdLoadListener {

    public final PreloadManager owner;
    public final String slotKey;
    /**
     * The attempt this listener belongs to. It is only passed on, incremented, when retrying.
     */
    public final int retryCount;

    public NativePreloadListener(PreloadManager owner, String slotKey, int retryCount) {
        this.owner = owner;
        this.slotKey = slotKey;
        this.retryCount = retryCount;
    }

    @Override
    public final void onLoaded(BaseAdImpl ad) {
        NativeAdImpl nativeAd = (NativeAdImpl) ad;
        if (CartyLog.isLogEnabled()) {
            Log.i("CTPreloadManager", "preloadNative success");
        }
        // Cleared first, so a new native preload is not blocked while the ad is cached.
        owner.nativePreloading.set(false);
        owner.cacheAd(nativeAd, slotKey);
    }

    @Override
    public final void onLoadFailed(CTAdError error) {
        owner.nativePreloading.set(false);
        String msg = "preloadNative failed " + (null == error ? "" : error.toString());
        if (CartyLog.isLogEnabled()) {
            Log.d("CTPreloadManager", msg);
        }
        // Example: retryCount 2 leads to preloadNative(3, slotKey) after 15000 ms, on the main
        // thread.
        ThreadManager.getInstance().mainHandler.postDelayed(() -> retryLoad(retryCount, slotKey), 15000L);
    }

    public final void retryLoad(int retryCount, String sid) {
        owner.preloadNative(retryCount + 1, sid);
    }
}
