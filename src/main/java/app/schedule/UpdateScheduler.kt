package app.schedule

/**
 * Coalesces update requests: while [scheduled] one pass ([app.dispatch5.DispatchRunnable] kind 6) is
 * pending; it clears [scheduled] and runs [onUpdate].
 */
class UpdateScheduler(private val onUpdate: Runnable) {
    @JvmField
    var scheduled: Boolean = false

    fun update() {
        onUpdate.run()
    }
}
