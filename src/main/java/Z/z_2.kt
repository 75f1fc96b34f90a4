package Z

import java.util.concurrent.atomic.AtomicReference

/**
 * Own-tree name for Compose's SnapshotStateObserver. a runs a notification pass (the executor the
 * observer was made with); b holds the change sets applied but not drained yet (null, one set or
 * a list of sets); z_2.a(observer) drains them into c and tells whether any change came; d() hands
 * the drained sets to onChanged.
 */
class z_2(
    @JvmField val a: (() -> Unit) -> Unit,
    private val onChanged: (Set<*>) -> Unit,
) {
    @JvmField
    val b = AtomicReference<Any?>(null)

    @JvmField
    val c: MutableList<Set<*>> = ArrayList()

    fun d() {
        val drained = synchronized(c) { c.toList().also { c.clear() } }
        for (set in drained) {
            onChanged(set)
        }
    }

    companion object {
        @JvmStatic
        fun a(observer: z_2): Boolean {
            var found = false
            while (true) {
                val pending = observer.b.getAndSet(null) ?: return found
                val sets: List<Set<*>> = when (pending) {
                    is Set<*> -> listOf(pending)
                    is List<*> -> pending.map { it as Set<*> }
                    else -> P.t_2.b("Unexpected notification")
                }
                synchronized(observer.c) {
                    for (set in sets) {
                        if (set.isNotEmpty()) {
                            observer.c.add(set)
                            found = true
                        }
                    }
                }
            }
        }
    }
}
