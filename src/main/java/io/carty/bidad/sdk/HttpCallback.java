/*
 * Wraps a TrackingCallback: the ResponseHolder records success, code and body, then HttpCallbacks
 * invokes the wrapped callback.
 */
package io.carty.bidad.sdk;

/**
 * Records a request's outcome in its holder, then hands it on to the real callback.
 */
public final class HttpCallback extends TrackingCallback {
    public final ResponseHolder holder;
    public final TrackingCallback callback;

    public HttpCallback(ResponseHolder holder, TrackingCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int responseCode, String response) {
        holder.success = true;
        holder.code = responseCode;
        holder.body = response;
        // done is set only after the other fields are filled; on failure body holds the error
        // message.
        holder.done = true;
        HttpCallbacks.callbackSuccess(responseCode, response, callback);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        holder.success = false;
        holder.code = errorCode;
        holder.body = errorMessage;
        holder.done = true;
        HttpCallbacks.callbackError(errorCode, errorMessage, callback);
    }
}
