package toggle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** An on/off switch; [checkedState] holds whether it is on. */
class ToggleState(checked: Boolean) {
    @JvmField
    val checkedState: MutableState<Any?> = mutableStateOf(checked)
}
