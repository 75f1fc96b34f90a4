// Stands in for the media3 logging helper that BidMachine bundles under io.bidmachine.media3.common.util.Log
// (the BidMachine SDK is not served): w(tag, message), handed on to android.util.Log.
package io.bidmachine.media3.common.util;

public final class Log {
    private Log() {
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
