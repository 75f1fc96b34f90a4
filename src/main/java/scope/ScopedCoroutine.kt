package scope

import coroutine.ParentHandle
import kotlinx.coroutines.Job

/** A job run as a scope inside another coroutine; [parentHandle] links it to the job it runs under. */
interface ScopedCoroutine : Job {
    val parentHandle: ParentHandle?
}
