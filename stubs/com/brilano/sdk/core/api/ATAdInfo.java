/*
 * Stand-in for TopOn (AnyThink) SDK, renamed into com.brilano.sdk by the app: not served here. Plain stand-in: what a filled ad reports. The stand-in network pays nothing, so the revenue
 * is 0; network placement id is the unit id the ad was loaded for.
 */
package com.brilano.sdk.core.api;

public final class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public double getPublisherRevenue() {
        return 0.0;
    }

    public String getCurrency() {
        return "USD";
    }

    public String getNetworkName() {
        return "TopOn stand-in";
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public String getScenarioRewardName() {
        return "reward";
    }

    public int getScenarioRewardNumber() {
        return 1;
    }
}
