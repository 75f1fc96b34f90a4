/*
 * Counts one finished loss notice URL in its ResultDispatcher. A success raises both requestCount
 * and successCount; a failure logs and raises only requestCount. Either case then calls
 * dispatchResult.
 */
package io.carty.bidad.sdk;

/**
 * Result of one loss notice URL; counts it toward the dispatcher's batch.
 */
public final class LossNotificationCallback extends TrackingCallback {
    public final String url;
    public final ResultDispatcher dispatcher;

    public LossNotificationCallback(String url, ResultDispatcher dispatcher) {
        this.url = url;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onSuccess(int responseCode, String response) {
        // Both counters change under the dispatcher's lock, so concurrent callbacks don't lose
        // increments.
        synchronized (dispatcher) {
            dispatcher.requestCount++;
            dispatcher.successCount++;
        }
        dispatcher.dispatchResult();
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        CartyLog.logVerbose("loss tracking failed " + errorCode + " " + url);
        synchronized (dispatcher) {
            dispatcher.requestCount++;
        }
        dispatcher.dispatchResult();
    }
}
