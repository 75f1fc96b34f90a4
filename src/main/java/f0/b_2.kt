package f0

/** Own-tree name for Compose's FocusEventModifierNode: m receives the focus state of the targets below it. */
interface b_2 {
    fun m(focusState: n_2)
}
