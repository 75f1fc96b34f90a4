/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. Loads ads of one format into the pool; each request is counted per format. */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;

import java.util.EnumMap;
import java.util.Map;

public class FormatLoader {
    public final Map<AdsFormat, Integer> loadRequests = new EnumMap<>(AdsFormat.class);

    /** reload: the load refills a slot freed by a used ad. */
    public synchronized void load(AdsFormat adsFormat, boolean reload) {
        Integer before = loadRequests.get(adsFormat);
        loadRequests.put(adsFormat, before == null ? 1 : before + 1);
    }
}
