/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. A request for a rewarded ad. */
package io.bidmachine.rewarded;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdsType;

public final class RewardedRequest extends AdRequest {

    public RewardedRequest(AdPlacementConfig placementConfig, AdRequestParameters parameters) {
        super(placementConfig, parameters);
    }

    public static final class Builder extends AdRequest.AdRequestBuilderImpl {
        public Builder(AdPlacementConfig placementConfig) {
            super(placementConfig);
        }

        @Override
        public RewardedRequest build() {
            return new RewardedRequest(placementConfig, new AdRequestParameters(AdsType.Rewarded, null, 0.0, null));
        }
    }
}
