/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The shared holder of a request's parameters, targeting and data restrictions. */
package io.bidmachine;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.unified.UnifiedAdRequestParams;

/**
 * Keeps the three request parts given to the constructor and returns each one unchanged from its
 * getter.
 */
public class UnifiedAdRequestParamsImpl implements UnifiedAdRequestParams {
    private final AdRequestParameters requestParameters;
    private final TargetingParams targetingParams;
    private final DataRestrictions dataRestrictions;

    public UnifiedAdRequestParamsImpl(AdRequestParameters requestParameters,
                                      TargetingParams targetingParams,
                                      DataRestrictions dataRestrictions) {
        this.requestParameters = requestParameters;
        this.targetingParams = targetingParams;
        this.dataRestrictions = dataRestrictions;
    }

    @Override
    public AdRequestParameters getAdRequestParameters() {
        return requestParameters;
    }

    @Override
    public TargetingParams getTargetingParams() {
        return targetingParams;
    }

    @Override
    public DataRestrictions getDataRestrictions() {
        return dataRestrictions;
    }
}
