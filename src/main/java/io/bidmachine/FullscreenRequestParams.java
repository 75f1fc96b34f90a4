/*
 * Marks the shared request parameter implementation as fullscreen. It adds no state and passes the
 * request parameters, targeting and data restrictions straight to UnifiedAdRequestParamsImpl.
 */
package io.bidmachine;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;

public final class FullscreenRequestParams extends UnifiedAdRequestParamsImpl implements UnifiedFullscreenAdRequestParams {

    public FullscreenRequestParams(AdRequestParameters requestParameters,
                                   TargetingParams targetingParams,
                                   DataRestrictions dataRestrictions) {
        super(requestParameters, targetingParams, dataRestrictions);
    }

}
