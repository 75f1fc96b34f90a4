/*
 * Immutable record linking an ad request to its request id and the API request builder used for
 * it. It implements AuctionResultListener but declares no methods of its own.
 */
package io.bidmachine;

public final class AdRequestRecord implements AuctionResultListener {

    public final AdRequest adRequest;
    public final String requestId;
    public final ApiRequest.Builder apiRequestBuilder;

    public AdRequestRecord(AdRequest adRequest,
                    String requestId,
                    ApiRequest.Builder apiRequestBuilder) {
        this.adRequest = adRequest;
        this.requestId = requestId;
        this.apiRequestBuilder = apiRequestBuilder;
    }

}
