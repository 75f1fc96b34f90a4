/*
 * Handles the result of a bid request for an AbstractAdLoader. On success it asks the loader to
 * check the response, records the parse end and dispatches the ad. On failure it maps the network
 * code to a failure reason and reports it.
 */
package io.carty.bidad.sdk;

import io.carty.bidad.sdk.openapi.CTAdError;

public final class AdLoadListener2 extends TrackingCallback {
    public final AbstractAdLoader controller;

    public AdLoadListener2(AbstractAdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(int code, String data) {
        AbstractAdLoader controller = this.controller;
        try {
            // When checkBidResponse returns false, this method ends with no report and no
            // dispatch.
            if (controller.checkBidResponse(data)) {
                AdEventTracker eventTracker = controller.eventTracker;
                if (eventTracker != null) {
                    eventTracker.reportParseEnd(1, null);
                }
                controller.dispatchAd();
                return;
            }
        } catch (Throwable e) {
            // Any throwable from the check, the tracker or dispatchAd becomes error 20007 with
            // reason 2.
            controller.reportFailure(new CTAdError(20007, "ad parse error"), 2);
        }
    }

    @Override
    public void onFailed(int code, String description) {
        int reason = 2;
        // For example, code 20004 gives reason 3, 20003 gives 7, and any other code gives 2.
        if (code == 20004) {
            reason = 3;
        } else if (code == 20003) {
            reason = 7;
        }
        controller.reportFailure(new CTAdError(code, description), reason);
    }

}
