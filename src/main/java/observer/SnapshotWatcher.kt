package observer

import collection.ItemVector
import java.util.concurrent.ConcurrentLinkedQueue
import scatter.ObjectSet

/** One observed scope: the values it read and, in [changedValues], those of them that changed. */
class WatchedScope(@JvmField val onChanged: (Any?) -> Any?) {
    @JvmField
    val readValues = ObjectSet()

    @JvmField
    val changedValues = ObjectSet()
}

/**
 * Watches snapshot state for its [scopes]: changes applied elsewhere queue in [pendingChanges];
 * [drainChanges] moves the changed values each scope read into that scope's changed values, and
 * the notification pass (SwitchLambda kind 24) calls the scopes back.
 */
class SnapshotWatcher {
    @JvmField
    val scopes = ItemVector(arrayOfNulls<WatchedScope>(16))

    @JvmField
    var notifying: Boolean = false

    @JvmField
    val pendingChanges = ConcurrentLinkedQueue<Set<Any?>>()

    /** Queues a set of changed state objects. */
    fun onApplied(changed: Set<Any?>) {
        pendingChanges.add(changed)
    }

    companion object {
        /** Takes the queued changes; true when some scope now has changed values to report. */
        @JvmStatic
        fun drainChanges(watcher: SnapshotWatcher): Boolean {
            var found = false
            while (true) {
                val changed = watcher.pendingChanges.poll() ?: break
                synchronized(watcher.scopes) {
                    for (i in 0 until watcher.scopes.size) {
                        val scope = watcher.scopes.content[i] as WatchedScope
                        for (value in changed) {
                            if (scope.readValues.contains(value)) {
                                scope.changedValues.add(value)
                                found = true
                            }
                        }
                    }
                }
            }
            return found
        }
    }
}
