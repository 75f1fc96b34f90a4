/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. */
package io.bidmachine.ads.networks.gam;

public interface InternalGAMAdPresentListener {
    void onAdShown();

    void onAdClicked();
}
