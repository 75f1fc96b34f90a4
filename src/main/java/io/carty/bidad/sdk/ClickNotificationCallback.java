/*
 * Counts the outcome of one click tracking request in a shared ResultDispatcher: each result adds
 * one to requestCount, only a success also adds one to successCount, and dispatchResult is then
 * called to act on the new totals.
 */
package io.carty.bidad.sdk;

/**
 * Result of one click tracking URL; counts it toward the dispatcher's batch.
 */
public final class ClickNotificationCallback extends TrackingCallback {
    public final String url;
    public final ResultDispatcher dispatcher;
    public final AdEventTracker tracker;

    public ClickNotificationCallback(String url, ResultDispatcher dispatcher, AdEventTracker tracker) {
        this.url = url;
        this.dispatcher = dispatcher;
        this.tracker = tracker;
    }

    @Override
    public void onSuccess(int responseCode, String response) {
        // The counters change under the dispatcher's lock so that results finishing at the same
        // time lose no increment; dispatchResult runs after the lock is released.
        synchronized (dispatcher) {
            dispatcher.requestCount++;
            dispatcher.successCount++;
        }
        dispatcher.dispatchResult();
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        CartyLog.logVerbose("click tracking failed " + errorCode + " " + url);
        synchronized (dispatcher) {
            dispatcher.requestCount++;
        }
        dispatcher.dispatchResult();
    }
}
