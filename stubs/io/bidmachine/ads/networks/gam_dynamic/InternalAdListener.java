/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The waterfall hears of each paid impression's estimated price. */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

public interface InternalAdListener {
    void onAdRevenue(InternalAd ad, Waterfall.Result.EstimatedPrice price);
}
