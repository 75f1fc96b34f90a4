/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. One waterfall request of the dynamic GAM network, known by its id. */
package io.bidmachine.ads.networks.gam_dynamic;

public class WaterfallRequest {
    public final String id;

    public WaterfallRequest(String id) {
        this.id = id;
    }
}
