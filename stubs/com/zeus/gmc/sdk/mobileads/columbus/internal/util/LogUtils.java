// Stands in for the Xiaomi GetApps ad SDK's logger (com.zeus.gmc.sdk.mobileads.columbus.internal.util
// .LogUtils; the SDK is not served): errors go to logcat.
package com.zeus.gmc.sdk.mobileads.columbus.internal.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag == null || tag.isEmpty() ? "Columbus" : tag, message, error);
    }
}
