package sync

/**
 * Counts down pending tasks under [lock]; the task that brings [pendingCount] to zero runs
 * [process], which hands on to [onDone]. Once [closed], the count is left alone; a count that goes
 * below zero is kept as [pendingException].
 */
class PendingTaskCounter(private val onDone: Runnable) {
    @JvmField
    val lock = Any()

    @JvmField
    var closed = false

    @JvmField
    var pendingCount = 0L

    @JvmField
    var pendingException: IllegalStateException? = null

    fun process() {
        onDone.run()
    }
}
