/*
 * Manages a banner ad for a CTBannerView: BaseAdManager loads through the BannerLoader made in
 * createDelegate, and this class adds showing and optional auto-refresh. After the super load, an
 * ad whose config has is_refresh 1 gets a new BannerRefreshController counting down
 * refresh_interval seconds. The banner shows once both an ad exists and the view is attached, from
 * whichever of scheduleLoad or AttachStateListener2 sees both. The listener set here is pushed to
 * the manager, the current ad and the refresh controller so they share one.
 */
package io.carty.bidad.sdk;

import io.carty.bidad.sdk.internal.network.api.bean.CTAdConfInfo;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.banner.CTBannerAdListener;
import io.carty.bidad.sdk.openapi.banner.CTBannerView;
import io.carty.bidad.sdk.openapi.interfaces.ICTBanner;

public final class BannerAdImpl2 extends BaseAdManager implements ICTBanner {

    public final CTBannerView bannerView;
    public final CTAdRequest adRequest;
    /**
     * Written by the AttachStateListener2 registered in the constructor.
     */
    public boolean bannerViewAttached;
    /**
     * Null until a load with refresh enabled; replaced by each such load.
     */
    public BannerRefreshController refreshBanner;

    public CTBannerAdListener bannerAdListener;

    public BannerAdImpl2(CTBannerView bannerView, CTAdRequest adRequest) {
        super(adRequest);
        this.bannerView = bannerView;
        this.adRequest = adRequest;

        bannerView.addOnAttachStateChangeListener(new AttachStateListener2(BannerAdImpl2.this));

    }

    @Override
    public final void scheduleLoad() {

        // Reapplies the stored listener before loading so adLoadListener and any existing ad use
        // it.
        setBannerAdListener(this.bannerAdListener);

        super.scheduleLoad();

        // Stops the previous controller's countdown before a new controller may replace it, so two
        // timers don't run at once.
        if (this.refreshBanner != null) {
            this.refreshBanner.cancelRefreshCountdown();
        }

        if (this.ad != null) {
            CTAdConfInfo confInfo = ((BannerAdImpl) this.ad).confInfo;
            if (confInfo != null && confInfo.getIs_refresh() == 1) {
                BannerRefreshController controller = new BannerRefreshController(this.bannerView, this.adRequest);
                this.refreshBanner = controller;
                controller.adListener = this.bannerAdListener;
                controller.pendingLoader = (BannerAdImpl) this.ad;
                CTAdConfInfo loaderConf = controller.pendingLoader.confInfo;
                // Seconds to milliseconds: refresh_interval 30 gives 30000 ms; with no config on
                // the loader it falls back to 10000 ms.
                controller.refreshInterval = loaderConf == null ? 10000L : loaderConf.getRefresh_interval() * 1000L;
                this.refreshBanner.startRefreshCountdown(controller.refreshInterval);
            }
        }

        CartyLog.logInfoDetail("ctBanner mBannerViewAttached:" + this.bannerViewAttached + " from:callbackLoaded");
        // Shows now only if the view is already attached; otherwise AttachStateListener2 shows it
        // on attach.
        if (this.bannerViewAttached && this.ad != null) {
            ((BannerAdImpl) this.ad).refreshController = this.refreshBanner;
            ((BannerAdImpl) this.ad).showBanner();
        }
    }

    @Override
    public final String getTypeName() {
        return "ctBanner";
    }

    @Override
    public final void destroy() {
        // Tears down refresh first: its countdown, its isDestroyed flag, and the controller's own
        // currentLoader ad, before this.ad.
        if (this.refreshBanner != null) {
            this.refreshBanner.cancelRefreshCountdown();
            this.refreshBanner.isDestroyed.set(true);
            BannerAdImpl loadedAd = this.refreshBanner.currentLoader;
            if (loadedAd != null) {
                loadedAd.destroy();
            }
        }
        if (this.ad != null) {
            ((BannerAdImpl) this.ad).destroy();
        }

        if (this.bannerView != null) {
            this.bannerView.removeAllViews();
        }

    }

    @Override
    public final IAdLoader createDelegate() {

        return new BannerLoader(this.bannerView, this.adRequest);
    }

    @Override
    public final BaseAdImpl obtainCachedAd() {
        return null;
    }

    @Override
    public final void setBannerAdListener(CTBannerAdListener adListener) {
        this.bannerAdListener = adListener;
        // Also stored as adLoadListener, the field inherited from BaseAdManager.
        this.adLoadListener = adListener;

        if (this.ad != null) {
            ((BannerAdImpl) this.ad).bannerAdListener = adListener;
            ((BannerAdImpl) this.ad).setAdListener(adListener);
        }

        if (this.refreshBanner != null) {
            this.refreshBanner.adListener = this.bannerAdListener;
        }

    }

}
