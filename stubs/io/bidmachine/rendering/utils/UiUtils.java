/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. Runs a callback with a value on the main thread, catching what it throws. */
package io.bidmachine.rendering.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.bidmachine.util.Executable;

public final class UiUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiUtils() {}

    public static <T> void onUiThreadWithArgSafely(T value, Executable<T> executable) {
        if (executable == null) {
            return;
        }
        Runnable run = () -> {
            try {
                executable.execute(value);
            } catch (Throwable t) {
                Log.w("UiUtils", t);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            MAIN.post(run);
        }
    }
}
