package app.ads

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** An observable value: writes to [value] are seen by collectors of [flow]. */
class AdStateStore(initial: Any? = null) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<Any?>
        get() = state

    var value: Any?
        get() = state.value
        set(v) {
            state.value = v
        }
}
