@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// The continuations that kotlin.coroutines.intrinsics builds around a suspend function that is not
// a compiled suspend lambda (see startCoroutine / createCoroutine beside this file).

/** Completion wrapper for an empty context: hands the block's result on to the completion. */
internal class CompletionWrapper(
    completion: Continuation<Any?>
) : RestrictedContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/** The same, keeping the completion's context so that it can be intercepted. */
internal class ContextCompletionWrapper(
    context: CoroutineContext,
    completion: Continuation<Any?>
) : ContinuationImpl(completion, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/** Runs block with receiver on its first resume and passes the block's own resume through. */
internal class ReceiverSuspendBlockCoroutine<R, T>(
    completion: Continuation<T>,
    val receiver: R,
    val block: suspend R.() -> T
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

/** The same, keeping the completion's context so that it can be intercepted. */
internal class ContextReceiverSuspendBlockCoroutine<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    val block: suspend R.() -> T,
    val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
