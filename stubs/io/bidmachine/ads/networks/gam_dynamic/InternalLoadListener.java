/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

public interface InternalLoadListener {
    void onAdLoaded(InternalAd ad);

    void onAdLoadFailed(InternalAd ad, BMError error);
}
