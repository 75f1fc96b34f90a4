/*
 * Works like the context variant but extends RestrictedContinuationImpl, so it takes no context
 * argument. The label goes 0, 1, 2: the first resume rethrows a failure or runs the block, the
 * second returns the resumed value, and later resumes throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class SuspendBlockCoroutine(
    completion: Continuation<Any?>,
    val block: (Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {
    var label = 0

    // First call runs the block; the second passes its resumed result through.
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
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
