/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The GAM network's loader; describe gives the log line of one of its ads. */
package io.bidmachine.ads.networks.gam;

public class GAMLoader {
    /** The log line of one GAM ad: the network ad unit, the GAM unit it loads and its format. */
    public static String describe(io.bidmachine.NetworkAdUnit networkAdUnit, InternalGAMAd ad) {
        GAMUnitData unit = ad.getGamUnitData();
        return String.format("%s - GAM unit %s (%s), loaded: %s", networkAdUnit.getId(),
                unit == null ? null : unit.getAdUnitId(), ad.getAdsFormat(), ad.isLoaded());
    }
}
