package app.util

/**
 * Posted callbacks, chosen by kind: 5 runs the episode grid's after-scroll callback, 6 the
 * carousel's snap to a page.
 */
class DelayedCallback(private val callback: () -> Unit, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5, 6 -> callback()
        }
    }
}
