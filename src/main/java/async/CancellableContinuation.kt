package async

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Own-tree name for kotlinx.coroutines' CancellableContinuationImpl: the continuation a suspending
 * call hands out. [getResult] answers a result that came before the call suspended, else marks it
 * suspended; a later [resumeWith] resumes [delegate] (intercepted, so it dispatches). Once
 * [initCancellability] ties it to the caller's job, cancelling the job resumes it with the
 * cancellation and runs the [invokeOnCancellation] handlers. The first result wins; later ones are
 * dropped. [resumeMode] is kept as given.
 */
class CancellableContinuation<T>(
    @JvmField val resumeMode: Int,
    private val delegate: Continuation<T>,
) : Continuation<T> {
    private val lock = Any()
    private var suspended = false
    private var result: Result<T>? = null
    private val handlers = ArrayList<(Throwable?) -> Unit>()

    override val context: CoroutineContext
        get() = delegate.context

    /** Cancels this continuation when the caller's job is cancelled. */
    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        val job = delegate.context[Job] ?: return
        job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            cancel(cause ?: CancellationException("Job was cancelled"))
        }
    }

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        synchronized(lock) { handlers.add(handler) }
    }

    /** Resumes with [cause] as a CancellationException and runs the cancellation handlers. */
    fun cancel(cause: Throwable?): Boolean {
        val exception = cause as? CancellationException ?: CancellationException("Continuation was cancelled", cause)
        if (!complete(Result.failure(exception))) return false
        val toRun = synchronized(lock) { handlers.toList() }
        for (handler in toRun) handler(cause)
        return true
    }

    override fun resumeWith(result: Result<T>) {
        complete(result)
    }

    /** The result when it is already there (a failure is thrown), else COROUTINE_SUSPENDED. */
    fun getResult(): Any? {
        val done = synchronized(lock) {
            result ?: run {
                suspended = true
                null
            }
        } ?: return COROUTINE_SUSPENDED
        return done.getOrThrow()
    }

    private fun complete(value: Result<T>): Boolean {
        val resumeNow = synchronized(lock) {
            if (result != null) return false
            result = value
            suspended
        }
        if (resumeNow) delegate.resumeWith(value)
        return true
    }
}
