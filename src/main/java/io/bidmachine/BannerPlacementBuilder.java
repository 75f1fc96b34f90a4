/*
 * Supplies the display size for banner placements by reading the banner size from the request's
 * AdRequestParameters.
 */
package io.bidmachine;

import android.util.Size;

import io.bidmachine.displays.DisplayPlacementBuilder;
import io.bidmachine.unified.UnifiedAdRequestParams;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;

public final class BannerPlacementBuilder extends DisplayPlacementBuilder {

    public BannerPlacementBuilder(boolean haveRTBNetworks) {
        super(haveRTBNetworks);
    }

    @Override
    public Size getSize(ContextProvider contextProvider, UnifiedAdRequestParams requestParams) {
        // Any request type other than UnifiedBannerAdRequestParams fails here with
        // ClassCastException.
        UnifiedBannerAdRequestParams params = (UnifiedBannerAdRequestParams) requestParams;
        return params.getAdRequestParameters().getBannerAdSize().toSize();
    }

}
