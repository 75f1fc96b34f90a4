/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. A GAM banner: its view once loaded. */
package io.bidmachine.ads.networks.gam;

import android.view.View;

import io.bidmachine.AdsFormat;

public abstract class InternalGAMBannerAd extends InternalGAMAd {
    protected InternalGAMBannerAd(GAMLoader gamLoader, AdsFormat adsFormat, GAMUnitData gamUnitData) {
        super(gamLoader, adsFormat, gamUnitData);
    }

    public abstract View getAdView();
}
