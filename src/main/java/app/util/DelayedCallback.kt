package app.util

/**
 * Posted callbacks, chosen by kind: 5 runs the episode grid's after-scroll callback.
 */
class DelayedCallback(private val callback: () -> Unit, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> callback()
        }
    }
}
