package selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import modifier.ModifierNode

/** A text selection node; [pendingState] holds the selection change not applied yet. */
open class SelectionNode : ModifierNode() {
    @JvmField
    val pendingState: MutableState<Any?> = mutableStateOf(null)
}

/** The selection node of a text field. */
open class FieldSelectionNode : ModifierNode() {
    @JvmField
    val pendingState: MutableState<Any?> = mutableStateOf(null)
}
