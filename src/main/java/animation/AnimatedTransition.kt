package animation

import androidx.compose.animation.core.InternalAnimationApi
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

/** A Compose animation transition between states (androidx.compose.animation.core.Transition). */
typealias AnimatedTransition = Transition<Any?>

/** The state the transition is in now. */
fun Transition<Any?>.currentState(): Any? = currentState

/** The state the transition is moving to, read as a snapshot state. */
val Transition<Any?>.targetStateHolder: State<Any?>
    get() = TargetStateView(this)

/** The segment from the current to the target state. */
fun Transition<Any?>.segment(): Transition.Segment<Any?> = segment

/** True while the transition is driven by seeking rather than by its clock. */
@OptIn(InternalAnimationApi::class)
fun Transition<Any?>.isSeeking(): Boolean = isSeeking

private class TargetStateView(private val transition: Transition<Any?>) : State<Any?> {
    override val value: Any?
        get() = transition.targetState
}
