package app.dispatch5

/**
 * Holds a deferred [task]; [DispatchRunnable] kind 0 runs it on the thread it is posted to.
 */
class MaxDimensionSize(@JvmField val task: Task) {
    fun interface Task {
        fun execute()
    }
}
