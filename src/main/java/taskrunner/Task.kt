package taskrunner

/** A unit of work of a [TaskRunner]; [runOnce] returns the delay in nanoseconds before it runs again, or -1 when done. */
abstract class Task(@JvmField val name: String) {
    @JvmField
    var queue: TaskQueue? = null

    @JvmField
    var nextExecuteNanoTime: Long = -1L

    abstract fun runOnce(): Long

    override fun toString(): String = name
}
