/* Stand-in for the ironSource SDK (com.ironsource.mediationsdk; not served here): which network and ad unit an ad came from. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adNetwork;
    private final String adUnit;

    public AdInfo(String adNetwork, String adUnit) {
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
