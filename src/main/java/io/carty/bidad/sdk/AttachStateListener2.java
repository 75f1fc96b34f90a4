/*
 * Tracks whether a banner view is attached to a window by writing the owning BannerAdImpl2's
 * bannerViewAttached flag. On attach, if an ad is already loaded, it hands the owner's refresh
 * controller to the ad and shows it; detach only clears the flag.
 */
package io.carty.bidad.sdk;

import android.view.View;

public final class AttachStateListener2 implements View.OnAttachStateChangeListener {

    public final BannerAdImpl2 owner;

    public AttachStateListener2(BannerAdImpl2 hostAd) {
        this.owner = hostAd;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {

        this.owner.bannerViewAttached = true;
        String debugMsg = "ctBanner mBannerViewAttached:" + this.owner.bannerViewAttached + " from:onViewAttachedToWindow";
        CartyLog.logInfoDetail(debugMsg);

        // The flag was just set, so this shows only when owner.ad exists; the same check in
        // BannerAdImpl2.scheduleLoad covers an ad that loads while the view is already attached.
        if (this.owner.bannerViewAttached && this.owner.ad != null) {
            ((BannerAdImpl) this.owner.ad).refreshController = this.owner.refreshBanner;
            ((BannerAdImpl) this.owner.ad).showBanner();
        }

    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.owner.bannerViewAttached = false;
    }
}
