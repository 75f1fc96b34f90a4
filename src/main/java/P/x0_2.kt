package P

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * Own-tree name for the part of Compose's Recomposer that the snapshot apply observer reaches:
 * b is the state lock, r the state (q0_2), g the snapshot invalidations still to process and
 * t() derives the state under the lock (PendingWork once invalidations wait) and hands back the
 * waiting work loop to resume, if any.
 */
class x0_2 {
    @JvmField
    val b = Any()

    @JvmField
    val r = MutableStateFlow(q0_2.Inactive)

    @JvmField
    val g: MutableSet<Any?> = LinkedHashSet()

    /** The work loop parked until there is something to recompose. */
    @JvmField
    var c: Continuation<Unit>? = null

    fun t(): Continuation<Unit>? {
        val state = r.value
        if (state < q0_2.Inactive) {
            g.clear()
            c = null
            return null
        }
        val next = when {
            g.isNotEmpty() -> q0_2.PendingWork
            state >= q0_2.Idle -> q0_2.Idle
            else -> state
        }
        r.value = next
        if (next == q0_2.PendingWork) {
            val waiting = c
            c = null
            return waiting
        }
        return null
    }
}
