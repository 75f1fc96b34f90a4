/*
 * Stand-in for media3's ListenerSet.ListenerHolder and its event-flag queue (ExoPlayer internals,
 * not served), under the names this tree uses (app.action): one listener value, whether it was
 * released, whether an event reached it, and the flags of the events it was sent.
 */
package app.action

/** An event: takes the listener value. */
fun interface ActionConsumer {
    fun invoke(value: Any?)
}

/** The event flags noted for one listener (media3's FlagSet.Builder). */
class ActionQueue {
    val indices: MutableSet<Int> = LinkedHashSet()

    fun notifyIndex(index: Int) {
        indices.add(index)
    }
}

class ActionEntry(@JvmField val value: Any?) {
    @JvmField var cancelled: Boolean = false
    @JvmField var dispatched: Boolean = false
    @JvmField val queue: ActionQueue = ActionQueue()
}
