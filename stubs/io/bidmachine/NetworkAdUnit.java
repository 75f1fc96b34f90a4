/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. One ad unit of a network, with its custom parameters. */
package io.bidmachine;

import java.util.Collections;
import java.util.Map;

public class NetworkAdUnit {
    private final String id;
    private final Map<String, String> customParams;

    public NetworkAdUnit(String id, Map<String, String> customParams) {
        this.id = id;
        this.customParams = customParams == null ? Collections.<String, String>emptyMap() : customParams;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }
}
