package app.threading

import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * Handles a task [AppExecutors.executor] has no room for: it runs on the submitting thread, unless
 * the pool was shut down, in which case it is dropped.
 */
class RejectedTaskHandler : RejectedExecutionHandler {
    override fun rejectedExecution(task: Runnable, executor: ThreadPoolExecutor) {
        if (!executor.isShutdown) {
            task.run()
        }
    }
}
