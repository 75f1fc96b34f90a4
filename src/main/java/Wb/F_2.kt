package Wb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Own-tree name for kotlinx.coroutines builders: E(scope, context, start, block, mask) is
 * launch$default (mask bit 1 leaves the context empty, bit 2 starts DEFAULT), c(context) is
 * CoroutineScope(context), f() is SupervisorJob().
 */
object F_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun E(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit
        )

    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun f(): CompletableJob = SupervisorJob()
}
