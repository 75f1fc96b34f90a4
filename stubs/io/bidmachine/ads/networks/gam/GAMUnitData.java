/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. One GAM unit of a placement: its ad unit id and custom targeting. */
package io.bidmachine.ads.networks.gam;

import java.util.Collections;
import java.util.Map;

public class GAMUnitData {
    private final String adUnitId;
    private final Map<String, String> customTargeting;

    public GAMUnitData(String adUnitId, Map<String, String> customTargeting) {
        this.adUnitId = adUnitId;
        this.customTargeting = customTargeting == null ? Collections.<String, String>emptyMap() : customTargeting;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }
}
