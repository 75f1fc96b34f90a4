package service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread that broadcast receivers hand their work to, so onReceive returns at
 * once. Tasks run one after another.
 */
public final class ApiServiceBase {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ApiServiceBase");
        thread.setDaemon(true);
        return thread;
    });

    private ApiServiceBase() {}

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
