package androidx.appcompat.view.menu

import android.view.View
import app.classify.callback.VideoCardHolder

/**
 * Attach-state listeners, chosen by kind (an own merged listener under a library package name):
 * 4 the style-10 card's preview player: attaching marks the holder attached and starts watching the
 * lifecycle; detaching marks it detached and pauses the preview.
 */
class e_2(private val target: Any?, private val kind: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            4 -> with(target as VideoCardHolder) {
                attachedToWindow = true
                observeLifecycle()
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            4 -> with(target as VideoCardHolder) {
                attachedToWindow = false
                updatePlayback(false)
            }
        }
    }
}
