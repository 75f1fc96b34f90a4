/*
 * Process-wide holder of thread pools and a main-thread Handler, created lazily by getInstance
 * with double-checked locking. It offers a cached pool, a two-thread I/O pool and a four-thread
 * network pool, and runOnMainThread runs a task at once on the main thread or posts it there from
 * any other thread.
 */
package io.carty.bidad.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadManager {

    /**
     * volatile so double-checked getInstance never hands out a half-built instance.
     */
    public static volatile ThreadManager instance;
    public final ExecutorService cachedExecutor;
    public final ExecutorService ioExecutor;
    public final ExecutorService networkExecutor;
    public final Handler mainHandler;

    public ThreadManager() {

        this.cachedExecutor = Executors.newCachedThreadPool();
        this.ioExecutor = Executors.newFixedThreadPool(2);
        this.networkExecutor = Executors.newFixedThreadPool(4);
        // Bound to the main looper, so the manager can be built on any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());

    }

    public static ThreadManager getInstance() {

        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public final void runOnMainThread(Runnable task) {

        if (task == null) {
            return;
        }

        // On the main thread the task runs synchronously before returning; elsewhere it runs
        // later, after messages already queued. Null tasks are ignored.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            this.mainHandler.post(task);
        }


    }
}
