/*
 * Starts coroutines through kotlinx.coroutines' launch, so callers need only a scope and a block.
 */
package async

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Own-tree name for kotlinx.coroutines' launch. */
object CoroutineLauncher {
    /**
     * The block receives the new coroutine's own scope, and the returned Job cancels it.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend (CoroutineScope) -> Unit,
    ): CancellableHandle = scope.launch(context, start) { block(this) }
}
