/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The waterfall hears of each ad's life: shown, paid, expired, destroyed, and each paid impression's estimated price. */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

public interface InternalAdListener {
    default void onAdRevenue(InternalAd ad, Waterfall.Result.EstimatedPrice price) {
    }

    /** consumed: whether the ad was shown before it was destroyed. */
    void onAdDestroyed(InternalAd ad, boolean consumed);

    void onAdExpired(InternalAd ad);

    void onAdShown(InternalAd ad);

    void onPaidEvent(InternalAd ad);
}
