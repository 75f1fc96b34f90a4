/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. A request for a native ad. */
package io.bidmachine.nativead;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdsType;

/**
 * Builder.build uses only the placement config and fixed Native parameters, so no other request
 * settings reach the request.
 */
public final class NativeRequest extends AdRequest {

    public NativeRequest(AdPlacementConfig placementConfig, AdRequestParameters parameters) {
        super(placementConfig, parameters);
    }

    public static final class Builder extends AdRequest.AdRequestBuilderImpl {
        public Builder(AdPlacementConfig placementConfig) {
            super(placementConfig);
        }

        @Override
        public NativeRequest build() {
            return new NativeRequest(placementConfig, new AdRequestParameters(AdsType.Native, null, 0.0, null));
        }
    }
}
