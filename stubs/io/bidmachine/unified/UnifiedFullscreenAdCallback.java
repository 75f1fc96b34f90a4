/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. Told of a full-screen ad's life: loaded, shown, clicked, finished, closed, expired, or failing. */
package io.bidmachine.unified;

import io.bidmachine.utils.BMError;

public interface UnifiedFullscreenAdCallback {
    void onAdLoaded();

    void onAdLoadFailed(BMError error);

    void onAdShown();

    void onAdShowFailed(BMError error);

    void onAdClicked();

    void onAdFinished();

    void onAdClosed();

    void onAdExpired();
}
