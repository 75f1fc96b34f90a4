/*
 * Fires a row's exposure callback from scroll events: on each scroll change, if ExposureTracker
 * already counts the item view as exposed, it cancels the tracker's pending check for that view,
 * calls onVisible, and has the holder unregister this listener so later scrolls do not report
 * again.
 */
package app.drama.exposure

import analytics2.ExposureTracker
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * 曝光 scroll listener：onScrollChanged 时若已曝光则取消检测、上报并移除自身
 *
 * mode 0: SearchResultViewHolder, otherwise CoverViewHolder
 */
class ImpressionScrollListener(
    private val holder: RecyclerView.ViewHolder,
    private val onVisible: () -> Any?,
    private val mode: Int,
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // mode only selects the cast, so a mode that does not match the holder's real class throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val searchHolder = holder as SearchResultViewHolder
                if (!searchHolder.itemView.isAttachedToWindow) return
                if (ExposureTracker.isExposed(searchHolder.itemView)) {
                    ExposureTracker.cancelExposureCheck(searchHolder.itemView)
                    onVisible()
                    searchHolder.detachScrollListener()
                }
            }
            else -> {
                val coverHolder = holder as CoverViewHolder
                if (!coverHolder.itemView.isAttachedToWindow) return
                if (ExposureTracker.isExposed(coverHolder.itemView)) {
                    ExposureTracker.cancelExposureCheck(coverHolder.itemView)
                    onVisible()
                    coverHolder.clearScrollListener()
                }
            }
        }
    }
}
