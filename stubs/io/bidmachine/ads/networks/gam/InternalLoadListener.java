/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. */
package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.BMError;

public interface InternalLoadListener<T> {
    void onAdLoaded(T ad);

    void onAdLoadFailed(T ad, BMError error);
}
