// Stands in for the Xiaomi MSA ad-jump SDK's logger (com.zeus.gmc.sdk.mobileads.msa.adjump.common.MLog; the
// SDK is not served): errors go to logcat.
package com.zeus.gmc.sdk.mobileads.msa.adjump.common;

import android.util.Log;

public final class MLog {
    private MLog() {
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
