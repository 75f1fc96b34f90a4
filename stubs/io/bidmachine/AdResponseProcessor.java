/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Turns an auction response into an AdResponse and hands it on. */
package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

public final class AdResponseProcessor {

    public interface Callback {
        void onProcessed(AdResponse adResponse);
    }

    private AdResponseProcessor() {
    }

    public static void process(AdRequestParameters params, NetworkAdUnitManager adUnitManager, Response response, Callback callback) {
        adUnitManager.notifyNetworkAuctionResult(response);
        callback.onProcessed(new AdResponse(params, response.getPrice(), response.getId()));
    }
}
