/*
 * Wraps another tracking callback: it logs every result in chunks and then forwards it, turning a
 * success with a null body into a 20007 failure.
 */
package io.carty.bidad.sdk;

public final class LoggingTrackingCallback extends TrackingCallback {
    public final TrackingCallback delegate;

    public LoggingTrackingCallback(TrackingCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailed(int code, String msg) {
        String TAG = "CTTrackingHttpRequest";
        CartyLog.logChunked(TAG, TAG + " onFailed, code: " + code + ", msg: " + msg);
        if (delegate != null) {
            delegate.onFailed(code, msg);
        }
    }

    @Override
    public void onSuccess(int responseCode, String response) {
        String TAG = "CTTrackingHttpRequest";
        CartyLog.logChunked(TAG, TAG + " onSuccess, responseCode: " + responseCode + ", response: " + response);
        // delegate must be non-null on this path, since it is not checked here as it is in
        // onFailed.
        if (response != null) {
            this.delegate.onSuccess(responseCode, response);
        } else {
            this.delegate.onFailed(20007, "response is null");
        }
    }
}
