/*
 * Turns a block that takes a continuation into a one-shot coroutine frame bound to the given
 * context. The label goes 0, 1, 2: the first resume runs the block with this frame, the next
 * returns its value, and any later resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContextSuspendBlockCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Continuation<Any?>) -> Any?
) : ContinuationImpl(completion, context) {
    var label = 0

    // First call runs the block; the second passes its resumed result through.
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failed first resume so the block never starts.
                result.getOrThrow()
                block(this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
