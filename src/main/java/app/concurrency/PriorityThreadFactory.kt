package app.concurrency

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes daemon worker threads of the given Java thread [priority] (1 is the lowest). */
class PriorityThreadFactory(private val priority: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "app-worker-" + count.incrementAndGet()).apply {
            isDaemon = true
            priority = this@PriorityThreadFactory.priority
        }
}
