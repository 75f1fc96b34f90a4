/*
 * Both callbacks clear controller.isLoading first, so the next refresh can start whatever the
 * outcome.
 */
package io.carty.bidad.sdk;

import android.util.Log;

import io.carty.bidad.sdk.openapi.CTAdError;

/**
 * Result of a banner refresh load: a new ad replaces the shown one (which starts the next
 * countdown); a failure waits one interval and tries again.
 */
public final class RefreshLoadListener implements AdLoadListener {
    public final BannerRefreshController controller;

    public RefreshLoadListener(BannerRefreshController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoaded(BaseAdImpl adImpl) {
        // Cleared before the early return, so a destroyed controller or a wrong ad type does not
        // leave the flag set.
        controller.isLoading.set(false);
        controller.loadCount++;
        // After destroy, or for anything but a BannerAdImpl, the new ad is destroyed instead of
        // shown. loadCount has still been raised.
        if (controller.isDestroyed.get() || !(adImpl instanceof BannerAdImpl)) {
            if (adImpl != null) {
                adImpl.destroy();
            }
            return;
        }
        BannerAdImpl banner = (BannerAdImpl) adImpl;
        // The ad gets the controller's listener before showBanner, so its show callbacks reach the
        // host.
        banner.bannerAdListener = controller.adListener;
        banner.setAdListener(controller.adListener);
        controller.pendingLoader = banner;
        banner.refreshController = controller;
        banner.showBanner();
        controller.startRefreshCountdown(controller.refreshInterval);
    }

    @Override
    public void onLoadFailed(CTAdError adError) {
        controller.isLoading.set(false);
        if (CartyLog.isLogEnabled()) {
            Log.i("CTBannerRefreshController", "refresh load failed " + adError);
        }
        // A failed refresh is retried after a full refreshInterval, not at once.
        controller.startRefreshCountdown(controller.refreshInterval);
    }
}
