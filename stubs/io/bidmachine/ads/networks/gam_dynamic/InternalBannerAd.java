/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. A banner waterfall ad: its view once loaded. */
package io.bidmachine.ads.networks.gam_dynamic;

import android.view.View;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class InternalBannerAd extends InternalAd {
    protected InternalBannerAd(NetworkParams networkParams, TaskExecutor taskExecutor, AdsFormat adsFormat,
                               Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(networkParams, taskExecutor, adsFormat, adUnit, adListener);
    }

    public abstract View getAdView();
}
