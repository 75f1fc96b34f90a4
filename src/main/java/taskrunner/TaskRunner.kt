package taskrunner

import app.dispatch5.DispatchRunnable
import java.util.concurrent.Executor
import java.util.logging.Logger

/**
 * Runs scheduled tasks on the threads of [backend]: one loop ([DispatchRunnable] kind 8) takes each
 * task whose time has come, runs it, and ends when no task is left.
 */
class TaskRunner(@JvmField val backend: Backend) {

    class Backend(@JvmField val executor: Executor)

    private val ready = ArrayList<Task>()

    private var looping = false

    fun schedule(queue: TaskQueue, task: Task, delayNanos: Long) {
        synchronized(this) {
            task.queue = queue
            task.nextExecuteNanoTime = System.nanoTime() + delayNanos
            ready.add(task)
            ready.sortBy { it.nextExecuteNanoTime }
            if (looping) {
                (this as Object).notifyAll()
                return
            }
            looping = true
        }
        backend.executor.execute(DispatchRunnable(this, 8))
    }

    /**
     * Called under this runner's lock: waits for the earliest task's time and returns it, or returns
     * null, ending the loop, when no task is scheduled.
     */
    fun awaitTaskToRun(): Task? {
        while (true) {
            val next = ready.firstOrNull()
            if (next == null) {
                looping = false
                return null
            }
            val waitNanos = next.nextExecuteNanoTime - System.nanoTime()
            if (waitNanos <= 0L) {
                ready.removeAt(0)
                return next
            }
            (this as Object).wait(waitNanos / 1_000_000L, (waitNanos % 1_000_000L).toInt())
        }
    }

    fun runTask(task: Task) {
        val delayNanos = task.runOnce()
        if (delayNanos >= 0L) {
            schedule(task.queue!!, task, delayNanos)
        }
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)
    }
}
