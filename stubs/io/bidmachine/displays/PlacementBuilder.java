/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Builds the placement message of one format for a request. */
package io.bidmachine.displays;

import com.explorestack.protobuf.Message;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.unified.UnifiedAdRequestParams;

import java.util.Collection;
import java.util.List;

public abstract class PlacementBuilder {
    public abstract Message.Builder createPlacement(ContextProvider contextProvider,
                                                    UnifiedAdRequestParams requestParams,
                                                    AdsType adsType,
                                                    Collection networkConnectors,
                                                    List networkConfigs,
                                                    AdPlacementConfig placementConfig,
                                                    int flags);
}
