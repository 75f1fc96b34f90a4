package app.flow.suspend

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A value held in a flow: [fetch] reads the current value, [store] replaces it, and collectors of
 * [flow] see each new value. ([FetchContinuation] and [StoreContinuation] are the hand-written
 * states of these two calls.)
 */
class SuspendFlow(initial: Any? = null) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<Any?>
        get() = state

    suspend fun fetch(): Any? = state.value

    suspend fun store(value: Any?) {
        state.emit(value)
    }
}
