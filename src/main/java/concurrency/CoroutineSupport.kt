package concurrency

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** Coroutine building blocks the decompiled bodies call as static helpers. */
object CoroutineSupport {
    @JvmStatic
    fun newScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun newJob(): Job = SupervisorJob()

    /** A cancellation carrying [message] and [cause]. */
    @JvmStatic
    fun newCancellation(message: String, cause: Throwable?): CancellationException =
        CancellationException(message).also { if (cause != null) it.initCause(cause) }
}
