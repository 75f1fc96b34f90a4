/*
 * Creates non-daemon threads named from the given prefix, a fixed separator and a counter starting
 * at 1, so threads from one factory are numbered 1, 2, 3 in creation order.
 */
package com.brilano.sdk.core.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** 为线程加上名称前缀和序号。 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public NamedThreadFactory(String prefix) {
        this.namePrefix = prefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread workerThread = new Thread(r);
        workerThread.setName(namePrefix + StringDecoder.decode(-9117365865130339841L) + threadCounter.getAndIncrement());
        workerThread.setDaemon(false);
        return workerThread;
    }
}
