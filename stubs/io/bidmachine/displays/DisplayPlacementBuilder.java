/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Builds a display placement of the size the subclass gives. */
package io.bidmachine.displays;

import android.util.Size;

import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.unified.UnifiedAdRequestParams;

import java.util.Collection;
import java.util.List;

public abstract class DisplayPlacementBuilder extends PlacementBuilder {
    protected final boolean haveRTBNetworks;

    public DisplayPlacementBuilder(boolean haveRTBNetworks) {
        this.haveRTBNetworks = haveRTBNetworks;
    }

    public abstract Size getSize(ContextProvider contextProvider, UnifiedAdRequestParams requestParams);

    /**
     * Only width and height are set here; the other arguments and haveRTBNetworks are ignored in
     * this stub, unlike BidMachine, which also fills in network details.
     */
    @Override
    public Message.Builder createPlacement(ContextProvider contextProvider,
                                           UnifiedAdRequestParams requestParams,
                                           AdsType adsType,
                                           Collection networkConnectors,
                                           List networkConfigs,
                                           AdPlacementConfig placementConfig,
                                           int flags) {
        Size size = getSize(contextProvider, requestParams);
        Placement.DisplayPlacement.Builder builder = Placement.DisplayPlacement.newBuilder();
        if (size != null) {
            builder.setW(size.getWidth()).setH(size.getHeight());
        }
        return builder;
    }
}
