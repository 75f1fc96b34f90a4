package app.pointer

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The coroutine body of a [PointerInputNode]: runs the node's suspending handler with the node as its receiver. */
class PointerHandlerTask(
    private val node: PointerInputNode,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { completion -> node.handler.invoke(node, completion) }
    }
}
