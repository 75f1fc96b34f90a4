// Stands in for BidMachine's SDK logger (io.bidmachine.core.Logger; the BidMachine SDK is not served):
// writes to logcat; a LazyValue message is built only when the message is written.
package io.bidmachine.core;

import android.util.Log;

import io.bidmachine.utils.lazy.LazyValue;

public final class Logger {
    private static final String TAG = "BidMachine";

    private Logger() {
    }

    public static void d(String tag, LazyValue message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "[" + tag + "] " + (message != null ? message.get() : null));
        }
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void w(Throwable error) {
        Log.w(TAG, error);
    }
}
