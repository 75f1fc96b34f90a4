package animation

/** One step of a transition: the state it leaves and the state it goes to. */
class StateSegment(
    @JvmField val initialState: Any?,
    @JvmField val targetState: Any?,
) {
    /** True when this segment goes from [initial] to [target]. */
    fun isTransitioningTo(initial: Any?, target: Any?): Boolean =
        initial == initialState && target == targetState
}
