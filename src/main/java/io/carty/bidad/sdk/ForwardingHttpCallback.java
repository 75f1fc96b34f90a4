/*
 * Logs each event HTTP result in chunks under the CTEventHttpRequest tag, then hands the same code
 * and text to the wrapped callback.
 */
package io.carty.bidad.sdk;

/**
 * CTEventHttpRequest 回调，打印日志后转发给 delegate
 */
public final class ForwardingHttpCallback extends TrackingCallback {
    public final TrackingCallback delegate;

    public ForwardingHttpCallback(TrackingCallback callback) {
        delegate = callback;
    }

    @Override
    public final void onSuccess(int responseCode, String response) {
        CartyLog.logChunked("CTEventHttpRequest",
            "CTEventHttpRequest success responseCode = " + responseCode
                + " response = " + response);
        // With a null delegate the result is only logged.
        if (delegate != null) {
            delegate.onSuccess(responseCode, response);
        }
    }

    @Override
    public final void onFailed(int code, String message) {
        CartyLog.logChunked("CTEventHttpRequest",
            "CTEventHttpRequest error code = " + code + " msg = " + message);
        if (delegate != null) {
            delegate.onFailed(code, message);
        }
    }
}
