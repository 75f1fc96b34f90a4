/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Runs SDK work off the main thread on one background thread, at once or after a delay. */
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
}
