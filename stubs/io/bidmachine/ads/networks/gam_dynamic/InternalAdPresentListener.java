/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. */
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalAdPresentListener {
    void onAdShown();

    void onAdClicked();
}
