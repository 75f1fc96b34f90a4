/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The parameters of an ad request as a network adapter sees them. */
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.TargetingParams;
import io.bidmachine.models.DataRestrictions;

public interface UnifiedAdRequestParams {
    AdRequestParameters getAdRequestParameters();

    TargetingParams getTargetingParams();

    DataRestrictions getDataRestrictions();
}
