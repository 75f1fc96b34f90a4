package taskrunner

/** A named queue tasks of a [TaskRunner] belong to. */
class TaskQueue(@JvmField val runner: TaskRunner, @JvmField val name: String) {
    override fun toString(): String = name
}
