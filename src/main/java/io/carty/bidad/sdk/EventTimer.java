/*
 * Lazily created singleton that owns a background handler thread and computes how long to wait
 * between event uploads. The base interval comes from the server's open response, and each
 * recorded upload failure doubles it until a cap forces a reset.
 */
package io.carty.bidad.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.dispatch.StringUtils;
import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;

public final class EventTimer {
    public final Handler handler;
    public final UploadTrigger uploadListener;
    /**
     * Number of failed uploads since the last reset; each failure doubles the returned interval.
     */
    public int uploadFailCount;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    public static volatile EventTimer instance;

    public EventTimer() {
        uploadFailCount = 0;
        uploadListener = new UploadTrigger(this);
        // Each instance starts its own background thread, and work posted to handler runs on that
        // thread's looper.
        HandlerThread thread = new HandlerThread("carty-event-thread-" + System.currentTimeMillis());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static EventTimer getInstance() {
        if (instance == null) {
            synchronized (EventTimer.class) {
                if (instance == null) {
                    instance = new EventTimer();
                }
            }
        }
        return instance;
    }

    // Upload interval, backed off exponentially after failed uploads
    public final long getUploadInterval() {
        long interval = 10000L;
        // Without a server config the 10 second default is returned unclamped.
        CTOpenResponse openResponse = OpenManager.getInstance().openResponse;
        if (openResponse != null) {
            // Push time is in seconds: 30 becomes 30000 ms, while zero or a negative value keeps
            // the default. The result is then clamped to the range 5000 to 10000000 ms.
            int eventInterval = openResponse.getEvent_pushtime() * 1000;
            if (eventInterval > 0) {
                interval = eventInterval;
            }
            interval = Math.max(5000L, interval);
            interval = Math.min(10000000L, interval);
        }
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEventTimer", androidx.appcompat.view.menu.D_2.s((int) interval,
                    "getUploadInterval config uploadInterval:", " mUploadEventFailedCount:")
                    .append(uploadFailCount).toString());
        }

        if (uploadFailCount == 0) {
            return interval;
        }
        // For example, a 10000 ms interval with 2 failures gives 40000 ms.
        long exponentialBackoff = (interval) * (long) Math.pow(2, uploadFailCount);
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEventTimer", StringUtils.format("getUploadInterval after fail interval:", exponentialBackoff));
        }
        // When backoff would pass 120000 ms the failure count resets and the base interval is
        // used. For example, 10000 ms with 4 failures gives 160000, so 10000 is returned.
        if (exponentialBackoff > 120000) {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEventTimer", "resetUploadEventFailedCount");
            }
            uploadFailCount = 0;
            return interval;
        }
        return exponentialBackoff;
    }
}
