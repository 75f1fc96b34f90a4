/*
 * Tracking callback for a single url that only logs the outcome with that url when logging is
 * enabled; it forwards nothing and ignores the response code and body.
 */
package io.carty.bidad.sdk;

import android.util.Log;

public final class UrlTrackingCallback extends TrackingCallback {
    public final String url;

    public UrlTrackingCallback(String url) {
        this.url = url;
    }

    @Override
    public void onFailed(int code, String msg) {
        String log = "sendWinNotification onFailed url:" + url;
        if (CartyLog.isLogEnabled()) {
            Log.i("CTUrlTracking", log);
        }

    }

    @Override
    public void onSuccess(int responseCode, String response) {
        String log = "sendWinNotification onSuccess url:" + url;
        if (CartyLog.isLogEnabled()) {
            Log.i("CTUrlTracking", log);
        }
    }
}
