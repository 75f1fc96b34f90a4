/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. A request for a banner ad. */
package io.bidmachine.banner;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdsType;

public final class BannerRequest extends AdRequest {

    public BannerRequest(AdPlacementConfig placementConfig, AdRequestParameters parameters) {
        super(placementConfig, parameters);
    }

    public static final class Builder extends AdRequest.AdRequestBuilderImpl {
        public Builder(AdPlacementConfig placementConfig) {
            super(placementConfig);
        }

        @Override
        public BannerRequest build() {
            // Fixed parameters whatever the builder holds, unlike BidMachine, whose builder
            // applies its settings.
            return new BannerRequest(placementConfig, new AdRequestParameters(AdsType.Banner, BannerSize.Size_320x50, 0.0, null));
        }
    }
}
