// Stands in for BidMachine's visibility tracker listener (io.bidmachine.internal.utils.visibility
// .VisibilityTrackerListener; the BidMachine SDK is not served).
package io.bidmachine.internal.utils.visibility;

public interface VisibilityTrackerListener {
    /** The view became visible; true to keep tracking. */
    boolean onViewShown();

    /** Tracking ended with the view seen long enough. */
    void onViewTrackingFinished();
}
