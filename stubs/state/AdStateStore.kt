/*
 * Hand-on for a Compose MutableState under the name this tree uses (state.AdStateStore; Compose
 * runtime is served): value reads and writes the state.
 */
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AdStateStore(initial: Any? = null) {
    val state: MutableState<Any?> = mutableStateOf(initial)

    var value: Any?
        get() = state.value
        set(v) {
            state.value = v
        }
}
