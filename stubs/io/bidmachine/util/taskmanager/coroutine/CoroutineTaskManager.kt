// Stands in for BidMachine's coroutine task manager (io.bidmachine.util.taskmanager.coroutine
// .CoroutineTaskManager; the BidMachine SDK is not served): runs tasks in its scope after a delay and
// cancels them by task.
package io.bidmachine.util.taskmanager.coroutine

import io.bidmachine.util.taskmanager.CancelableTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoroutineTaskManager(private val scope: CoroutineScope) {
    /** A manager running its tasks on [dispatcher]. */
    constructor(dispatcher: CoroutineDispatcher) : this(CoroutineScope(SupervisorJob() + dispatcher))

    private val jobs = HashMap<Runnable, Job>()

    fun schedule(task: Runnable, delayMillis: Long) {
        val job = scope.launch {
            try {
                if (delayMillis > 0L) delay(delayMillis)
                task.run()
            } finally {
                cancelTask(task)
            }
        }
        synchronized(jobs) { jobs[task] = job }
    }

    /** Forgets a finished task. */
    fun cancelTask(task: Runnable) {
        synchronized(jobs) { jobs.remove(task) }
    }

    /** Stops a task that has not finished yet. */
    fun cancel(task: Runnable) {
        val job = synchronized(jobs) { jobs.remove(task) }
        job?.cancel()
        (task as? CancelableTask)?.setCancel(true)
    }

    /** Runs the task at once; false when it could not be scheduled. */
    fun executeSafely(task: Runnable): Boolean =
        try {
            schedule(task, 0L)
            true
        } catch (e: Throwable) {
            false
        }
}
