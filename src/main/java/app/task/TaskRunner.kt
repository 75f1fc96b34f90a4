package app.task

import kotlinx.coroutines.Job
import java.util.concurrent.Future

/** Cancels pending work: a coroutine job or a future; null or anything else is left alone. */
object TaskRunner {
    @JvmStatic
    fun cancel(task: Any?) {
        when (task) {
            is Job -> task.cancel()
            is Future<*> -> task.cancel(true)
        }
    }
}
