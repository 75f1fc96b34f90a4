/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. A loaded-or-loading GAM ad of one unit, with its present listener. */
package io.bidmachine.ads.networks.gam;

import android.content.Context;

import io.bidmachine.AdsFormat;

public abstract class InternalGAMAd {
    private final GAMLoader gamLoader;
    private final AdsFormat adsFormat;
    private final GAMUnitData gamUnitData;
    private Object adPresentListener;
    private boolean loaded;

    protected InternalGAMAd(GAMLoader gamLoader, AdsFormat adsFormat, GAMUnitData gamUnitData) {
        this.gamLoader = gamLoader;
        this.adsFormat = adsFormat;
        this.gamUnitData = gamUnitData;
    }

    public GAMLoader getGamLoader() {
        return gamLoader;
    }

    public GAMUnitData getGamUnitData() {
        return gamUnitData;
    }

    public AdsFormat getAdsFormat() {
        return adsFormat;
    }

    public String getAdUnitId() {
        return gamUnitData == null ? null : gamUnitData.getAdUnitId();
    }

    public void setAdPresentListener(Object listener) {
        this.adPresentListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T> T getAdPresentListener() {
        return (T) adPresentListener;
    }

    public void onAdLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An expired ad no longer counts as loaded. */
    public void onExpired() {
        loaded = false;
    }

    public abstract void loadAd(Context context, InternalLoadListener loadListener);

    public abstract void destroyAd();

    /** The expiry task posted when the ad is loaded: the ad stops counting as loaded. */
    public static void d(InternalGAMAd ad) {
        ad.onExpired();
    }
}
