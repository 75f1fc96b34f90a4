/*
 * Restarts loading of one ad request. It cancels whatever is in flight, drops the previous
 * response, clears the canceled and completed flags and re-arms the timeout. It then either
 * processes a bid payload already supplied in the request parameters or hands the request to
 * processRequestObject with the context. Any throwable is logged and turned into a request
 * failure, so it does not escape the executing thread.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.BMError;

public final class AdRequestLoadTask implements Runnable {

    public final AdRequest request;
    public final Context context;

    public AdRequestLoadTask(AdRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
        AdRequest request = this.request;
        try {
            // Cancelling and unsubscribing the old timeout come first, so a timer from an earlier
            // attempt can't fire into this one.
            request.cancel();
            request.unsubscribeTimeOut();
            if (request.adResponse != null) {
                request.adResponse.d(request);
                request.adResponse = null;
            }
            // Both flags are cleared after the cancel call, so this attempt starts as neither
            // canceled nor completed.
            request.isApiRequestCanceled.set(false);
            request.isApiRequestCompleted.set(false);
            request.subscribeTimeOut();
            request.log(new com.mbridge.msdk.config.component.log.a_2(26));
            request.trackingObject.eventStart(TrackEventType.AuctionRequest);

            ResponsePayload payload = request.adRequestParameters.getBidPayload();
            // A supplied payload skips building a request object.
            if (payload != null) {
                request.processBidPayload(payload);
            } else {
                request.processRequestObject(context);
            }
        } catch (Throwable t) {
            Logger.w(t);
            request.processRequestFail(BMError.throwable("Exception loading ad request", t));
        }
    }

}
