/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. A full-screen (Rewarded) waterfall ad. */
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;
import io.bidmachine.protobuf.Waterfall;

public abstract class InternalRewardedAd extends InternalAd implements ExpirationHandler.Listener {
    protected InternalRewardedAd(NetworkParams networkParams, TaskExecutor taskExecutor, AdsFormat adsFormat,
                         Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(networkParams, taskExecutor, adsFormat, adUnit, adListener);
    }

    public abstract void showAd(Activity activity, InternalFullscreenAdPresentListener presentListener);
}
