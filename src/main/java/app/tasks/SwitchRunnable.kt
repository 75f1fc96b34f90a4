package app.tasks

import android.view.View

/**
 * A posted task whose job is picked by [kind]; [first] and [second] are what that job works on.
 * Kind 1 sizes the body of the version update dialog once its text is laid out: the scroll view
 * holding the text gets at most 40% of the screen height, so a long change log scrolls instead
 * of pushing the update button off screen.
 */
class SwitchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val content = first as View
                val scroll = second as View
                val maxHeight = (content.resources.displayMetrics.heightPixels * 0.4f).toInt()
                if (content.height > maxHeight) {
                    scroll.layoutParams = scroll.layoutParams.apply { height = maxHeight }
                }
            }
        }
    }
}
