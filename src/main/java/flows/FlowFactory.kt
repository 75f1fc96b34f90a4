/*
 * Wraps flow builders as static calls that take and give untyped values, so callers need no
 * generics.
 */
package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Own-tree names for kotlinx.coroutines flow builders: [stateOf] = MutableStateFlow(value),
 * [flowFrom] = flow { block }, [asState] = stateIn(scope, started, initialValue).
 */
object FlowFactory {
    @JvmStatic
    fun stateOf(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    /**
     * The block runs again for every collector, since flow { } is cold.
     */
    @JvmStatic
    fun flowFrom(block: suspend (FlowCollector<Any?>) -> Unit): Flow<Any?> = flow { block(this) }

    /**
     * Collection starts in scope as started decides; until the first emission, value is
     * initialValue.
     */
    @JvmStatic
    fun asState(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initialValue)
}
