/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The base of ad objects; its unified callback forwards a network's ad events to the ad's AdProcessCallback. */
package io.bidmachine;

import io.bidmachine.utils.BMError;

public abstract class AdObjectImpl {

    public static class BaseUnifiedAdCallback {
        protected final AdProcessCallback processCallback;

        public BaseUnifiedAdCallback(AdProcessCallback processCallback) {
            this.processCallback = processCallback;
        }

        public void onAdLoaded() {
            processCallback.processLoadSuccess();
        }

        public void onAdLoadFailed(BMError error) {
            processCallback.processLoadFail(error);
        }

        public void onAdShown() {
            processCallback.processShown();
        }

        public void onAdShowFailed(BMError error) {
            processCallback.processShowFail(error);
        }

        public void onAdClicked() {
            processCallback.processClicked();
        }

        public void onAdExpired() {
            processCallback.processExpired();
        }
    }
}
