/*
 * Counts the outcome of one impression tracking request in a shared ResultDispatcher: each result
 * adds to requestCount, a success also to successCount, then dispatchResult is called. Failures
 * are logged with url; rawUrl is only stored.
 */
package io.carty.bidad.sdk;

/**
 * Result of one impression tracking URL; counts it toward the dispatcher's batch.
 */
public final class ImpressionNotificationCallback extends TrackingCallback {
    public final String rawUrl;
    public final ResultDispatcher dispatcher;
    public final AdEventTracker tracker;
    public final String url;

    public ImpressionNotificationCallback(String rawUrl, ResultDispatcher dispatcher, AdEventTracker tracker, String url) {
        this.rawUrl = rawUrl;
        this.dispatcher = dispatcher;
        this.tracker = tracker;
        this.url = url;
    }

    @Override
    public void onSuccess(int responseCode, String response) {
        // The counters change under the dispatcher's lock so concurrent completions lose no
        // increment; dispatchResult runs outside it.
        synchronized (dispatcher) {
            dispatcher.requestCount++;
            dispatcher.successCount++;
        }
        dispatcher.dispatchResult();
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        CartyLog.logVerbose("impression tracking failed " + errorCode + " " + url);
        synchronized (dispatcher) {
            dispatcher.requestCount++;
        }
        dispatcher.dispatchResult();
    }
}
