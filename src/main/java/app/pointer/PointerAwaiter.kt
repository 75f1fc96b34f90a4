package app.pointer

import async.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * One body running in a [PointerInputNode]'s scope (Compose's PointerEventHandlerCoroutine). While
 * it waits in [awaitPointerEvent], [continuation] holds the wait and [pass] the pass it waits for;
 * the node's dispatch resumes it. When the body finishes, the awaiter leaves the node's waiters and
 * hands the result to [completion].
 */
class PointerAwaiter<T>(
    private val node: PointerInputNode,
    private val completion: CancellableContinuation<T>,
) : Continuation<T> {
    @JvmField
    var pass: PointerEventPass = PointerEventPass.Main

    @JvmField
    var continuation: CancellableContinuation<PointerEvent>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    val currentEvent: PointerEvent
        get() = node.previousEvent

    /** Suspends until the node dispatches the next event in [pass]. */
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent =
        suspendCoroutineUninterceptedOrReturn { frame ->
            val wait = CancellableContinuation(1, frame.intercepted())
            this.pass = pass
            continuation = wait
            wait.getResult()
        }

    /** Cancels a pending wait with [cause]. */
    fun cancel(cause: Throwable?) {
        continuation?.cancel(cause)
        continuation = null
    }

    override fun resumeWith(result: Result<T>) {
        synchronized(node.waiters) { node.waiters.remove(this) }
        completion.resumeWith(result)
    }
}
