/*
 * Receives the outcome of one auction network request and routes it to the AdRequestRecord that
 * started it. onSuccess, onFail and onCanceled each first drop the request from AuctionTracker,
 * then ask getCallback for the record, and finally call release. A record therefore gets at most
 * one result and none after cancellation. The record is held weakly, so once it has been collected
 * the outcome reaches no one.
 */
package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.utils.BMError;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AuctionCallback implements NetworkRequest.Callback, NetworkRequest.CancelCallback {

    /**
     * consumed records that getCallback has handed the record out; canceled is set by release and
     * blocks any later handout.
     */
    public final AtomicBoolean consumed;
    public final AtomicBoolean canceled;
    /**
     * Weak, so a pending request does not keep the record alive.
     */
    public final WeakReference<AdRequestRecord> callbackRef;
    public final AdRequestParameters params;
    public final NetworkAdUnitManager adUnitManager;
    public final String auctionUrl;
    public final String requestId;

    public AuctionCallback(String requestId,
                           String auctionUrl,
                           AdRequestParameters params,
                           NetworkAdUnitManager adUnitManager,
                           AdRequestRecord requestRecord) {
        this.requestId = requestId;
        this.auctionUrl = auctionUrl;
        this.params = params;
        this.adUnitManager = adUnitManager;
        callbackRef = new WeakReference<>(requestRecord);
        consumed = new AtomicBoolean(false);
        canceled = new AtomicBoolean(false);
    }


    public void release() {
        canceled.set(true);
        callbackRef.clear();
    }

    // Hands out the callback at most once, and never after release
    public AuctionResultListener getCallback() {
        if (!canceled.get() && !consumed.get() && callbackRef.get() != null) {
            consumed.set(true);
            return (AuctionResultListener) callbackRef.get();
        }
        return null;
    }

    @Override
    public void onCanceled() {
        AuctionTracker.getInstance().remove(requestId);
        adUnitManager.notifyNetworkClearAuction();
        AuctionResultListener callback = getCallback();
        if (callback != null) {
            ((AdRequestRecord) callback).adRequest.processApiRequestCancel();
        }
        release();
    }

    @Override
    public void onFail(Object result) {
        BMError error = (BMError) result;
        AuctionTracker.getInstance().remove(requestId);
        adUnitManager.notifyNetworkAuctionResult(null);
        adUnitManager.notifyNetworkClearAuction();
        // A failed auction falls back to a cached response for the same parameters through takeAd,
        // which marks that response status 2 before returning it.
        AdResponse adResponse = AdResponseCache.getInstance().takeAd(params);
        if (adResponse != null) {
            AuctionResultListener callback = getCallback();
            if (callback != null) {
                AdRequestRecord requestRecord = (AdRequestRecord) callback;
                AdRequest adRequest = requestRecord.adRequest;
                adRequest.setAuctionUrl(requestRecord.requestId);
                adRequest.processApiRequestSuccess(adResponse);
            } else {
                // With no record left to receive it, the taken response is put back to status 1,
                // the status that getAdsForRequest and takeAd look for, so it stays usable.
                adResponse.setStatus(1);
            }
            release();
        } else {
            AuctionResultListener callback = getCallback();
            if (callback != null) {
                AdRequestRecord requestRecord = (AdRequestRecord) callback;
                // With no cached fallback, the record is told of the load failure together with
                // its apiRequestBuilder and the BMError.
                requestRecord.adRequest.processApiRequestLoadedFail(requestRecord.apiRequestBuilder, error);
            }
            release();
        }
    }

    @Override
    public void onSuccess(Object result) {
        Response response = (Response) result;
        AuctionTracker.getInstance().remove(requestId);
        // Only a successful response records its auctionUrl with UrlProvider; failures and cancels
        // leave it unchanged.
        UrlProvider.setAuctionUrlFromSuccessRequest(auctionUrl);
        AdResponseProcessor.process(params, adUnitManager, response,
                adResponse -> {
                    AuctionResultListener callback = getCallback();
                    if (callback != null) {
                        AdRequestRecord requestRecord = (AdRequestRecord) callback;
                        requestRecord.adRequest.setAuctionUrl(requestRecord.requestId);
                        requestRecord.adRequest.processApiRequestSuccess(adResponse);
                    }
                    release();
                });
    }

}
