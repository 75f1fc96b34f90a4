/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. One waterfall ad unit of the dynamic GAM network; background work goes to the task executor. */
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class InternalAd {
    private final NetworkParams networkParams;
    private final TaskExecutor taskExecutor;
    private final AdsFormat adsFormat;
    private final Waterfall.Configuration.AdUnit adUnit;
    private final InternalAdListener adListener;
    private Object adPresentListener;

    protected InternalAd(NetworkParams networkParams, TaskExecutor taskExecutor, AdsFormat adsFormat,
                         Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        this.networkParams = networkParams;
        this.taskExecutor = taskExecutor;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.adListener = adListener;
    }

    public Waterfall.Configuration.AdUnit getAdUnit() {
        return adUnit;
    }

    public String getAdUnitId() {
        return adUnit == null ? null : adUnit.getAdUnitId();
    }

    public AdsFormat getAdsFormat() {
        return adsFormat;
    }

    public InternalAdListener getAdListener() {
        return adListener;
    }

    public void setAdPresentListener(Object listener) {
        this.adPresentListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T> T getAdPresentListener() {
        return (T) adPresentListener;
    }

    public void onBackground(Runnable task) {
        if (taskExecutor != null) {
            taskExecutor.execute(task);
        } else {
            task.run();
        }
    }

    /** Expiry of the loaded ad (ExpirationHandler.Listener for the full-screen ads): the waterfall hears of it. */
    public void onExpired() {
        if (adListener != null) {
            adListener.onAdExpired(this);
        }
    }

    public abstract void loadAd(Context context, InternalLoadListener loadListener);

    public abstract void destroyAd();

    /** The background task posted on destroy: the ad releases what it holds. */
    public static void a(InternalAd ad) {
        ad.destroyAd();
    }
}
