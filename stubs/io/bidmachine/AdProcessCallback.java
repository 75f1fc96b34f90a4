// Stands in for BidMachine's ad process callback (io.bidmachine.AdProcessCallback; the BidMachine SDK is not
// served): what an ad object reports as it loads, shows and is tracked.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public interface AdProcessCallback {
    /** The tracked view became visible; true when the ad counts it as shown. */
    boolean processVisibilityTrackerShown();

    /** The view stayed visible long enough for an impression. */
    void processVisibilityTrackerImpression();

    void processLoadSuccess();

    void processLoadFail(BMError error);

    void processFillAd();

    void processShown();

    void processShowFail(BMError error);

    void processClicked();

    void processFinished();

    void processClosed();

    void processExpired();
}
