/*
 * Holds counters for a fixed number of tracking requests and reports to a ResultCallback once that
 * number is reached, keeping the AdEventTracker only through a weak reference.
 */
package io.carty.bidad.sdk;

import java.lang.ref.WeakReference;

public final class ResultDispatcher {
    public final int expectedCount;
    public int requestCount;
    public final WeakReference<AdEventTracker> targetRef;
    public int successCount;
    public final ResultCallback listener;

    public ResultDispatcher(int reqCount, AdEventTracker adResponse, ResultCallback listener) {
        this.expectedCount = reqCount;
        this.targetRef = new WeakReference<>(adResponse);
        this.listener = listener;
    }

    /**
     * Calls back only when requestCount equals expectedCount and the tracker is still reachable.
     * Example: 3 expected, 3 requests and 2 successes give allSuccess false. If the tracker has
     * been collected, no callback is made.
     */
    public final synchronized void dispatchResult() {
        if (this.expectedCount == this.requestCount && this.targetRef != null && this.targetRef.get() != null) {
            boolean allSuccess = this.successCount == this.requestCount;
            this.listener.onResult(allSuccess, (AdEventTracker)this.targetRef.get());
        }
    }
}
