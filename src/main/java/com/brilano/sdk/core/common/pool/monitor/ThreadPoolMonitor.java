package com.brilano.sdk.core.common.pool.monitor;

import com.brilano.sdk.core.common.report.Reporter;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool executor that reports when its work queue is full.
 */
public final class ThreadPoolMonitor extends ThreadPoolExecutor {

    private static final String monitorName = "Thread Pool Monitoring";

    /**
     * Constructor with configuration.
     */
    public ThreadPoolMonitor(int corePoolSize, final int maximumPoolSize, TimeUnit unit,
            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
            RejectedExecutionHandler handler) {
        // Keep-alive is fixed at 0, so threads above the core size end as soon as they go idle;
        // the unit only qualifies that zero.
        super(corePoolSize, maximumPoolSize, 0L, unit, workQueue, threadFactory, handler);
    }

    /**
     * This is (pre) execution method.
     */
    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }

    /**
     * This is (post) execution method.
     */
    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // The check runs on the worker thread after each task ends, not when a task is submitted.
        checkQueueCapacity();
    }

    /**
     * Reports when the queue size reaches its capacity; queues other than
     * LinkedBlockingQueue are treated as having a capacity of 0.
     */
    private void checkQueueCapacity() {
        int queueCapacity = 0;
        Collection<Runnable> workQue = this.getQueue();
        if (workQue instanceof LinkedBlockingQueue<?>) {
            int remaining = ((LinkedBlockingQueue<?>) workQue).remainingCapacity();
            int enqueued = workQue.size();
            // Capacity is rebuilt from two reads, so 3 queued plus 7 remaining gives 10; other
            // threads may change the queue between the reads.
            queueCapacity = enqueued + remaining;
        }
        int size = workQue.size();
        if (size >= queueCapacity) {
            Reporter.report("thread pool size max", "size = " + size + " queueCapacity = " + queueCapacity, "");
        }
    }

    /**
     * This is terminating routine.
     */
    @Override
    public final void terminated() {
        super.terminated();
        // Runs once, after shutdown, when all tasks have completed.
        checkQueueCapacity();
    }
}
