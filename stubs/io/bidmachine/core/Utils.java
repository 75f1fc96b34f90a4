/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Runs SDK work off the main thread on one background thread, at once or after a delay; finds a context a dialog can show in. */
package io.bidmachine.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Utils {
    private static final ScheduledExecutorService BACKGROUND = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "BidMachineBackground");
        thread.setDaemon(true);
        return thread;
    });

    private Utils() {}

    public static void onBackgroundThread(Runnable task) {
        if (task != null) {
            BACKGROUND.execute(task);
        }
    }

    private static final Map<Runnable, ScheduledFuture<?>> DELAYED = new ConcurrentHashMap<>();

    /** Runs the task on the background thread after delayMs; scheduling it again replaces the pending run. */
    public static void onBackgroundThread(Runnable task, long delayMs) {
        if (task == null) {
            return;
        }
        cancelBackgroundThreadTask(task);
        DELAYED.put(task, BACKGROUND.schedule(() -> {
            DELAYED.remove(task);
            task.run();
        }, Math.max(0L, delayMs), TimeUnit.MILLISECONDS));
    }

    public static void cancelBackgroundThreadTask(Runnable task) {
        if (task == null) {
            return;
        }
        ScheduledFuture<?> pending = DELAYED.remove(task);
        if (pending != null) {
            pending.cancel(false);
        }
    }

    /** Runs action with value when value is not null. */
    public static <T> void ifNotNull(T value, io.bidmachine.util.Executable<T> action) {
        if (value != null) {
            action.execute(value);
        }
    }

    /** The handler of the main thread. */
    public static android.os.Handler b() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    /** A handler of the SDK's background handler thread, started on first use. */
    public static synchronized android.os.Handler c() {
        if (backgroundHandler == null) {
            android.os.HandlerThread thread = new android.os.HandlerThread("BidMachineHandler");
            thread.start();
            backgroundHandler = new android.os.Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    private static android.os.Handler backgroundHandler;

    /** Runs action with value when value is neither null nor empty. */
    public static void ifNotEmpty(String value, io.bidmachine.util.Executable<String> action) {
        if (value != null && !value.isEmpty()) {
            action.execute(value);
        }
    }

    /** The size of the default display, in pixels. */
    public static android.util.Size getScreenSize(android.content.Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new android.util.Size(metrics.widthPixels, metrics.heightPixels);
    }

    /** The activity behind context (through its wrappers), else the activity on top, else null. */
    public static android.content.Context findDialogContext(android.content.Context context) {
        android.content.Context current = context;
        while (current instanceof android.content.ContextWrapper) {
            if (current instanceof android.app.Activity) {
                return current;
            }
            current = ((android.content.ContextWrapper) current).getBaseContext();
        }
        return io.bidmachine.util.TopActivityHolder.getTopActivity();
    }
}
