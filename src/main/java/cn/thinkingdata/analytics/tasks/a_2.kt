package cn.thinkingdata.analytics.tasks

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes the worker threads of b_2's single-thread executor, numbered in creation order. */
class a_2(@JvmField val kind: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread =
        Thread(r, "TaskExecutor-$kind-${count.incrementAndGet()}")
}
