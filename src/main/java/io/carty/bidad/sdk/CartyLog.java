/*
 * Static logging helpers that write to android Log under the CartySDK tag or a given tag. Most of
 * them print only when isLogEnabled holds, which is true when DeviceInfo2's checked flag is set or
 * LogUtil reports the tag loggable. logChunked splits long text into numbered pieces. The later
 * overloads forward to the core methods.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

public abstract class CartyLog {

    public static void logInfo(String msg) {
        if (isLogEnabled()) {
            Log.i("CartySDK", msg);
        }
    }

    public static void logDebug(String msg) {
        if (isLogEnabled()) {
            Log.d("CartySDK", msg);
        }
    }

    public static boolean isLogEnabled(){
        return DeviceInfo2.getInstance().checked || LogUtil.isLoggable("CartySDK");
    }

    public static void logVerbose(String msg) {
        if (isLogEnabled()) {
            Log.v("CartySDK", msg);
        }
    }

    /**
     * Gated only on LogUtil, not on the DeviceInfo2 flag. A 9000-character message prints as
     * pieces headed 0-4000, 4000-8000 and 8000-9000, each with the total length 9000.
     */
    public static void logChunked(String tag, String msg) {
        if(!LogUtil.isLoggable("CartySDK")){
          return;
        }
        if (!TextUtils.isEmpty(msg)) {
            int start = 0;
            while (start < msg.length()) {
                int end = Math.min(start + 4000, msg.length());
                String sub = msg.substring(start, end);
                String log = "[" + start + "-" + end + " | " + msg.length() + "]\n" + sub;
                Log.d(tag, log);
                start = end;
            }
        }
    }

    /**
     * The tip is logged at info level unconditionally, and the tip with the detail only when
     * logging is enabled.
     */
    public static void logInfoDetail(String tip, String msg) {
        Log.i("CartySDK", tip);
        logDebug(tip + " " + msg);
    }

    // Call forms used by the other SDK files.
    public static boolean isDebugEnabled() {
        return isLogEnabled();
    }

    public static void logInfo(String tip, String msg) {
        logInfoDetail(tip, msg);
    }

    public static void logDebug(String msg, String detail) {
        logDebug(msg + " " + detail);
    }

    public static void logInfoDetail(String msg) {
        logInfo(msg);
    }

    public static void logDebugDetail(String tag, String msg) {
        if (isLogEnabled()) {
            Log.d(tag, msg);
        }
    }

    public static void log(String msg, String detail) {
        logDebug(msg, detail);
    }

    public static void error(String msg) {
        if (isLogEnabled()) {
            Log.e("CartySDK", msg);
        }
    }

}
