package f0

import androidx.compose.ui.focus.FocusState

/** Own-tree name for Compose's FocusStateImpl: Active, ActiveParent, Captured, Inactive, in that order. */
enum class n_2 : FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    override val isFocused: Boolean
        get() = this == Active || this == Captured

    override val hasFocus: Boolean
        get() = this != Inactive

    override val isCaptured: Boolean
        get() = this == Captured
}
