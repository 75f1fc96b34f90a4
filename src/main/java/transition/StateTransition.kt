package transition

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A transition between states: the state it is in and [targetState], the one it moves to. */
class StateTransition(initialState: Any?) {
    private val current: MutableState<Any?> = mutableStateOf(initialState)

    @JvmField
    val targetState: MutableState<Any?> = mutableStateOf(initialState)

    fun currentState(): Any? = current.value

    /** Ends the move: the target becomes the current state. */
    fun settle() {
        current.value = targetState.value
    }
}
