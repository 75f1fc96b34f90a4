/*
 * Thread pool that passes core size, maximum size, keep-alive and work queue straight to
 * ThreadPoolExecutor. The volatile static instance field lets one shared pool be published across
 * threads.
 */
package io.bidmachine;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BidExecutor extends ThreadPoolExecutor {

    public static volatile BidExecutor instance;

    public BidExecutor(int maxPoolSize,
                        int maxPoolSize1,
                        long keepAliveTime,
                        TimeUnit timeUnit,
                        BlockingQueue<Runnable> linkedBlockingQueue) {
        super(maxPoolSize, maxPoolSize1, keepAliveTime, timeUnit, linkedBlockingQueue);
    }


}
