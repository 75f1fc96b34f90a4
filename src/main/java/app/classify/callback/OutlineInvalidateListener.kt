package app.classify.callback

import android.view.View

/** Refreshes a view's outline once it has been laid out with a size. */
class OutlineInvalidateListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (v.width <= 0 || v.height <= 0) return
        v.removeOnLayoutChangeListener(this)
        v.invalidateOutline()
    }
}
