package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Own-tree name for kotlinx.coroutines' launch: launch(scope, context, start, block, mask) is
 * launch$default (mask bit 1 leaves the context empty, bit 2 starts DEFAULT); launch(scope,
 * context, block) is scope.launch(context, block = block).
 */
object CoroutineLauncher {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit
        )

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /** launch(scope, context) without a block is scope + context: a scope running in [context]. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = scope + context
}
