/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. A request for a interstitial ad. */
package io.bidmachine.interstitial;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdsType;

public final class InterstitialRequest extends AdRequest {

    public InterstitialRequest(AdPlacementConfig placementConfig, AdRequestParameters parameters) {
        super(placementConfig, parameters);
    }

    public static final class Builder extends AdRequest.AdRequestBuilderImpl {
        public Builder(AdPlacementConfig placementConfig) {
            super(placementConfig);
        }

        @Override
        public InterstitialRequest build() {
            // Fixed parameters whatever the builder holds, unlike BidMachine, whose builder
            // applies its settings.
            return new InterstitialRequest(placementConfig, new AdRequestParameters(AdsType.Interstitial, null, 0.0, null));
        }
    }
}
