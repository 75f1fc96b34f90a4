/*
 * Runs one task inside a coroutine after an optional delay, taking the suspending path when the
 * task supports it and the plain Runnable path otherwise, and then hands the same task to the
 * manager's cancelTask.
 */
package app.task

import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import io.bidmachine.util.taskmanager.SuspendCancellableTask
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager

class TaskRunnable(
    private val delayMillis: Long,
    private val task: Runnable,
    private val taskManager: CoroutineTaskManager,
) {

    // Failures of the task itself are ignored; the task is removed from the manager in every case.
    suspend fun run(scope: CoroutineScope) {
        try {
            // A zero or negative delay skips the wait, and the task starts at once.
            if (delayMillis > 0L) {
                CoroutineLauncher.delay(delayMillis)
            }
            try {
                // Suspend-capable tasks receive the caller scope's coroutine context; other tasks
                // run through run() on the current coroutine.
                if (task is SuspendCancellableTask) {
                    task.runSuspend(scope.coroutineContext)
                } else {
                    task.run()
                }
            } catch (_: Throwable) {
            }
        } finally {
            try {
                // This is reached even when the delay throws; that exception is the only one run
                // lets escape.
                taskManager.cancelTask(task)
            } catch (_: Throwable) {
            }
        }
    }
}
