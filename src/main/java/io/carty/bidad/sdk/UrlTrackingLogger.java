/*
 * Tracking callback that logs, at info level, whether the request for its url succeeded or failed;
 * the code and message are not logged.
 */
package io.carty.bidad.sdk;

import android.util.Log;

public final class UrlTrackingLogger extends TrackingCallback {
    public final String url;

    public UrlTrackingLogger(String url) {
        this.url = url;
    }

    @Override
    public final void onSuccess(int code, String msg) {
        String log = "sendErrorNotification onSuccess url:" + this.url;
        if (CartyLog.isLogEnabled()) {
            Log.i("CTUrlTracking", log);
        }

    }

    @Override
    public final void onFailed(int code, String msg) {
        // A failure is only logged; nothing here retries the request.
        String log = "sendErrorNotification onFailed url:" + this.url;
        if (CartyLog.isLogEnabled()) {
            Log.i("CTUrlTracking", log);
        }

    }
}
