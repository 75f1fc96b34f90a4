package animation

import android.view.Choreographer
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * A float animated along a transition: [value] moves from where it is to the target given to
 * [updateTarget] with the given spec, one step per frame while the animation is attached.
 */
class TransitionAnimation(
    @JvmField val transition: AnimatedTransition,
    initialValue: Float,
    @JvmField val velocity: AnimVector,
    @JvmField val converter: FloatConverter,
) : State<Any?>, Choreographer.FrameCallback {
    private val state = mutableStateOf<Any?>(initialValue)
    private var target = initialValue
    private var animation: TargetBasedAnimation<Float, *>? = null
    private var startNanos = -1L
    private var attached = false
    private var posted = false

    override val value: Any?
        get() = state.value

    private val current: Float
        get() = (state.value as Number).toFloat()

    /** Moves towards [targetValue] from the current value. */
    fun updateTarget(targetValue: Float, spec: FiniteAnimationSpec<Float>) {
        if (targetValue == target && animation != null) return
        start(current, targetValue, spec)
    }

    /** Restarts from [initialValue] towards [targetValue] (used while seeking). */
    fun updateInitialAndTarget(initialValue: Float, targetValue: Float, spec: FiniteAnimationSpec<Float>) {
        state.value = initialValue
        start(initialValue, targetValue, spec)
    }

    private fun start(from: Float, to: Float, spec: FiniteAnimationSpec<Float>) {
        target = to
        if (from == to) {
            animation = null
            state.value = to
            return
        }
        animation = TargetBasedAnimation(spec, Float.VectorConverter, from, to)
        startNanos = -1L
        schedule()
    }

    /** Starts stepping on frames (the effect entered the composition). */
    fun attach() {
        attached = true
        schedule()
    }

    /** Stops stepping; the value jumps to the target. */
    fun detach() {
        attached = false
        if (posted) {
            Choreographer.getInstance().removeFrameCallback(this)
            posted = false
        }
        animation = null
        state.value = target
    }

    private fun schedule() {
        if (attached && !posted && animation != null) {
            posted = true
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        posted = false
        val anim = animation ?: return
        if (startNanos < 0L) startNanos = frameTimeNanos
        val playTime = frameTimeNanos - startNanos
        state.value = anim.getValueFromNanos(playTime)
        if (anim.isFinishedFromNanos(playTime)) {
            animation = null
            state.value = target
        } else {
            schedule()
        }
    }
}
