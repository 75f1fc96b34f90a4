package io.carty.bidad.sdk.openapi.interfaces;

import java.util.Map;

/**
 * Client-to-server bidding results the caller reports back.
 */
public interface ICTBidding {
    void onC2SBiddingSuccess(String c2sBid, Map<String, Object> otherBiddingInfoMap);

    void onC2SBiddingFailed(String c2sBid, Map<String, Object> otherBiddingInfoMap);
}
