/*
 * Shared holders for a Handler bound to the main looper and a small background thread pool, both
 * created once when the class loads.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import app.concurrency.PriorityThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AppExecutors
{
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ThreadPoolExecutor executor;

    static {
        PriorityThreadFactory tf = new PriorityThreadFactory(1);

        RejectedTaskHandler rth = new RejectedTaskHandler();

        LinkedBlockingQueue<Runnable> lbq = new LinkedBlockingQueue<>(5);

        // A second thread is started only when the 5-slot queue is full. With 2 tasks running and
        // 5 queued, the eighth task goes to RejectedTaskHandler.
        executor = new ThreadPoolExecutor(1, 2, 30, TimeUnit.SECONDS, lbq, tf, rth);

        // The core thread may also exit after 30 idle seconds, so an idle pool can drop to no
        // threads.
        executor.allowCoreThreadTimeOut(true);
    }
}
