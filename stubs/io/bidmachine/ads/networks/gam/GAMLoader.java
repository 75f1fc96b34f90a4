/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The GAM network's loader. */
package io.bidmachine.ads.networks.gam;

public class GAMLoader {
}
