package composition

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/** The run states of a [CompositionScheduler], from shut down to having work pending. */
enum class SchedulerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}

/**
 * Schedules recompositions on frames: a frame awaiter waits in [takeFrameAwaiter]'s slot until work
 * arrives; [runState] says how far the scheduler is running and [closeCause] why it stopped.
 */
class CompositionScheduler {
    @JvmField
    val stateLock = Any()

    @JvmField
    val runState = MutableStateFlow(SchedulerState.Inactive)

    @JvmField
    var closeCause: Throwable? = null

    private var frameAwaiter: CancellableContinuation<Unit>? = null

    /** Parks [awaiter] until the next frame with work; call under [stateLock]. */
    fun setFrameAwaiter(awaiter: CancellableContinuation<Unit>?) {
        frameAwaiter = awaiter
    }

    /** Hands out the parked frame awaiter and clears the slot; call under [stateLock]. */
    fun takeFrameAwaiter(): CancellableContinuation<Unit>? {
        val awaiter = frameAwaiter
        frameAwaiter = null
        return awaiter
    }
}

/** The composition a [CompositionOwner] runs. */
interface CompositionSource

/** What owns a composition. */
interface CompositionOwner
