package app.classify.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.classify.ui.ClassifyAdapter

/**
 * Waits for a view's first real layout, once: then sizes a carousel cover to its list (when built
 * with the adapter, list and item) or refreshes the view's outline.
 */
class LayoutChangeGuard(
    private val adapter: ClassifyAdapter? = null,
    private val recyclerView: RecyclerView? = null,
    private val itemView: View? = null,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (v.width <= 0 || v.height <= 0) return
        v.removeOnLayoutChangeListener(this)
        if (adapter != null && recyclerView != null && itemView != null) {
            ClassifyAdapter.applyCoverWidth(adapter, recyclerView, itemView)
        } else {
            v.invalidateOutline()
        }
    }
}
