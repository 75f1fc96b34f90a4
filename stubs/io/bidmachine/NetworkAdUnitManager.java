/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Tells a request's network ad units how its auction ended. */
package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

public class NetworkAdUnitManager {
    private volatile Response lastAuctionResult;
    private volatile boolean auctionCleared;

    public void notifyNetworkAuctionResult(Response response) {
        lastAuctionResult = response;
    }

    public void notifyNetworkClearAuction() {
        auctionCleared = true;
    }

    public Response getLastAuctionResult() {
        return lastAuctionResult;
    }

    public boolean isAuctionCleared() {
        return auctionCleared;
    }
}
