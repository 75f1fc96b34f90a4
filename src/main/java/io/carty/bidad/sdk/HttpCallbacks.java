/*
 * Reports the result of an HTTP tracking request to an optional callback. On error the code and
 * message are logged only when Carty logging is enabled; success messages go through chunked
 * logging. A null callback is skipped in both paths.
 */
package io.carty.bidad.sdk;

import android.util.Log;

public abstract class HttpCallbacks {

    public static void callbackError(int confCode, String errMessage, final TrackingCallback callback) {
        String msg = androidx.appcompat.view.menu.D_2.f(confCode, "callbackError code: ", ", msg: ", errMessage);
        if (CartyLog.isLogEnabled()) {
            Log.d("CTBaseHttpRequest", msg);
        }
        if (callback != null) {
            callback.onFailed(confCode, errMessage);
        }
    }

    public static void callbackSuccess(int code, String msg, final TrackingCallback finalCallback) {
        CartyLog.logChunked("CTBaseHttpRequest", "callbackSuccess: " + msg);
        if (finalCallback != null) {
            finalCallback.onSuccess(code, msg);
        }
    }
}
