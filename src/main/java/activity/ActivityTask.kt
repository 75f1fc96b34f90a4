package activity

/** A piece of activity work handed around as a value and run by [runTask]. */
class ActivityTask(private val action: Runnable) {
    companion object {
        @JvmStatic
        fun runTask(task: ActivityTask) {
            task.action.run()
        }
    }
}
