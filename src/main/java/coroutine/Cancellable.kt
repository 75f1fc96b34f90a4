package coroutine

import kotlinx.coroutines.Job
import scope.ScopedCoroutine

/** Reads the parent link of a job: [parentHandle].get(job) gives its [ParentHandle] or null. */
object Cancellable {
    val parentHandle = ParentHandleField

    object ParentHandleField {
        fun get(job: Job): ParentHandle? = (job as? ScopedCoroutine)?.parentHandle
    }
}
