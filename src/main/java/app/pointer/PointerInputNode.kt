/*
 * Runs one pointer-handling coroutine per node and feeds each incoming pointer event to suspended
 * awaiters. The first event launches the handler task undispatched in the node scope. Awaiters are
 * registered through runScope, which adds them to waiters and starts the scoped function on them.
 * onPointerEvent and sendPendingEvent both go through dispatchEvent, which snapshots waiters and
 * resumes each awaiter whose pass matches. pendingEvent keeps the last event that has an
 * unreleased pointer, so sendPendingEvent can later deliver a released copy, and cancelJob drops
 * the coroutine so the next event launches it again.
 */
package app.pointer

import async.CancellableContinuation
import async.CancellableHandle
import async.CoroutineLauncher
import async.CoroutineStart
import app.dispatch.MultiCaseLambda
import errors.CodedCancellationException
import geometry.Offset
import input.AfLogger
import modifier.ModifierNode
import node.DisposableHandle
import node.NodeUtils
import unit.Density
import R.GrowableArrayList
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * A pointer input node runs its [handler] in the node's coroutine scope and forwards
 * pointer events to the awaiters that are waiting for them.
 */
class PointerInputNode(
    @JvmField var handler: Function2<Any?, Any?, Any?>
) : ModifierNode(), Density, DisposableHandle {
    /**
     * Null until the first event launches the task, and again after cancelJob.
     */
    @JvmField
    var pointerJob: CancellableHandle? = null

    /**
     * Last event that still had an unreleased pointer, or null.
     */
    @JvmField
    var pendingEvent: PointerEvent? = null

    /**
     * Updated on each Initial pass and by sendPendingEvent.
     */
    @JvmField
    var previousEvent: PointerEvent = PointerEventDefaults.empty

    /**
     * Registered awaiters; every access synchronizes on this list.
     */
    @JvmField
    val waiters = GrowableArrayList(arrayOfNulls(16))

    /**
     * Scratch copy of waiters that dispatchEvent iterates outside the lock; emptied after every
     * dispatch.
     */
    @JvmField
    val activeWaiters = GrowableArrayList(arrayOfNulls(16))

    /**
     * Holds the bounds argument of the latest onPointerEvent.
     */
    @JvmField
    var timestamp: Long = 0L

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: Long
    ) {
        timestamp = bounds
        if (pass == PointerEventPass.Initial) {
            previousEvent = pointerEvent
        }

        // UNDISPATCHED start runs the task inside this call until its first suspension, so
        // awaiters it registers can receive this very event.
        if (pointerJob == null) {
            pointerJob = CoroutineLauncher.launch(
                nodeScope(),
                start = CoroutineStart.UNDISPATCHED,
                block = PointerHandlerTask(this, null)
            )
        }
        dispatchEvent(pointerEvent, pass)
        // If every change is released, there is nothing left to finish later, so pendingEvent is
        // cleared.
        pendingEvent = if (pointerEvent.changes.any { !AfLogger.isReleased(it) }) {
            pointerEvent
        } else {
            null
        }
    }

    override fun onCancelPointerInput() {
        // Cancel, detach and removal all end the handler coroutine through cancelJob.
        cancelJob()
    }

    override fun onDetach() {
        cancelJob()
    }

    override fun onRemoved() {
        cancelJob()
    }

    /**
     * Density and font scale come from the layout node of this node.
     */
    override val density: Float
        get() = NodeUtils.requireLayoutNode(this).density.density

    override val fontScale: Float
        get() = NodeUtils.requireLayoutNode(this).density.fontScale

    /**
     * Registers a new awaiter and starts [function] on it; suspends until the awaiter completes.
     */
    suspend fun <T> runScope(function: suspend PointerAwaiter<T>.() -> T): T {
        return suspendCoroutineUninterceptedOrReturn { frame ->
            val continuation = CancellableContinuation<T>(1, frame.intercepted())
            continuation.initCancellability()
            val waiter = PointerAwaiter(this, continuation)
            // The scoped function starts under the waiters lock, so it runs to its first
            // suspension before a dispatchEvent on another thread can snapshot the list.
            synchronized(waiters) {
                waiters.add(waiter)
                function.createCoroutine(waiter, waiter).resume(Unit)
            }
            continuation.invokeOnCancellation(MultiCaseLambda(waiter, 21))
            // Returns the suspension marker unless the awaiter has already completed.
            continuation.getResult()
        }
    }

    /**
     * Resumes every awaiter that waits for [pass] with [event]. The main pass goes to the
     * awaiters in reverse order, the initial and final passes in order.
     */
    fun dispatchEvent(event: PointerEvent, pass: PointerEventPass) {
        // Retrieve all the waiters that were waiting on this event
        synchronized(waiters) {
            // Snapshot taken under the lock; awaiters added while resuming are not reached by this
            // dispatch.
            activeWaiters.insertList(activeWaiters.size, waiters)
        }
        try {
            when (pass) {
                PointerEventPass.Initial,
                PointerEventPass.Final -> {
                    val n = activeWaiters.size
                    val items = activeWaiters.elements
                    for (i in 0 until n) (items[i] as PointerAwaiter<*>).run {
                        // Clearing continuation before resuming makes each awaiter resume at most
                        // once per wait.
                        if (pass == this.pass) continuation?.also {
                            continuation = null
                            it.resumeWith(Result.success(event))
                        }
                    }
                }
                PointerEventPass.Main -> {
                    val n = activeWaiters.size
                    val items = activeWaiters.elements
                    // Main runs last to first: with awaiters at indices 0, 1 and 2, index 2
                    // resumes first.
                    for (i in n - 1 downTo 0) (items[i] as PointerAwaiter<*>).run {
                        if (pass == this.pass) continuation?.also {
                            continuation = null
                            it.resumeWith(Result.success(event))
                        }
                    }
                }
            }
        } finally {
            // Runs even if a resume throws, so no awaiter stays in the scratch list.
            activeWaiters.clear()
        }
    }

    fun cancelJob() {
        pointerJob?.let {
            // Clearing pointerJob lets the next onPointerEvent launch a fresh task.
            it.cancel(CodedCancellationException("Pointer input was reset", 3))
            pointerJob = null
        }
    }

    /**
     * If a pointer of the pending event is still pressed, sends a released copy of every
     * pointer through all passes.
     */
    override fun sendPendingEvent() {
        // A null pendingEvent means the last event had every pointer released.
        val currentEvent = pendingEvent ?: return

        for (change in currentEvent.changes) {
            // One pressed change is enough to send a single synthetic event covering every change.
            if (change.pressed) {
                val changes = ArrayList<PointerInputChange>(currentEvent.changes.size)
                for (old in currentEvent.changes) {
                    // Each copy keeps id, uptime, position and pressure, passes false as the
                    // fourth argument, reuses the old uptime, position and pressed value in later
                    // slots, and ends with 1 and a zero offset.
                    changes.add(
                        PointerInputChange(
                            old.id,
                            old.uptime,
                            old.position,
                            false,
                            old.pressure,
                            old.uptime,
                            old.position,
                            old.pressed,
                            old.pressed,
                            1,
                            Offset.Zero
                        )
                    )
                }
                val newEvent = PointerEvent(changes, null)
                // Kept as the previous event, as an Initial pass would do.
                previousEvent = newEvent

                // The synthetic event goes through Initial, Main and Final in that order.
                dispatchEvent(newEvent, PointerEventPass.Initial)
                dispatchEvent(newEvent, PointerEventPass.Main)
                dispatchEvent(newEvent, PointerEventPass.Final)

                // Cleared so the event is not sent twice; if no change was pressed, it stays set.
                pendingEvent = null
                return
            }
        }
    }
}
