/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The network's parameters for a placement. */
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.Collections;
import java.util.Map;

public class NetworkParams {
    private final Map<String, String> params;

    public NetworkParams(Map<String, String> params) {
        this.params = params == null ? Collections.<String, String>emptyMap() : params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
