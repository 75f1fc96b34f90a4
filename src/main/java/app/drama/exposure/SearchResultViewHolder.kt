/*
 * Holds a search result row with its adapter, whose sessionId and reportedKeys the exposure code
 * reads, and the one registered ImpressionScrollListener, which detachScrollListener removes and
 * forgets.
 */
package app.drama.exposure

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 搜索结果 ViewHolder
 */
class SearchResultViewHolder(
    val adapter: SearchResultAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    var impressionListener: ImpressionScrollListener? = null

    fun detachScrollListener() {
        val listener = impressionListener ?: return
        val observer = itemView.viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnScrollChangedListener(listener)
        }
        impressionListener = null
    }
}
