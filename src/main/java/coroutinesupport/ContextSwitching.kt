package coroutinesupport

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Coroutine context switching in its compiled form: the continuation is passed first. */
object ContextSwitching {
    /**
     * Runs [block] (a compiled suspend lambda on a scope) in [context] and resumes [continuation]
     * with its result; returns COROUTINE_SUSPENDED while it runs elsewhere.
     */
    @JvmStatic
    fun withContext(
        continuation: Continuation<Any?>,
        context: CoroutineContext,
        block: Function2<CoroutineScope, Continuation<Any?>, Any?>,
    ): Any? {
        val body: suspend () -> Any? = {
            kotlinx.coroutines.withContext(context) {
                val scope = this
                suspendCoroutineUninterceptedOrReturn<Any?> { inner -> block.invoke(scope, inner) }
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
