/*
 * Checks whether a log tag is enabled at VERBOSE, returning false rather than throwing if the
 * check fails.
 */
package io.carty.bidad.sdk;

import android.util.Log;

public abstract class LogUtil {
    public static boolean isLoggable(String tag) {
        boolean flag;
        try {
            flag = Log.isLoggable(tag, Log.VERBOSE);
        } catch (Throwable t) {
            flag = false;
        }
        return flag;
    }
}
