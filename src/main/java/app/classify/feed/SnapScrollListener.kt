/*
 * Keeps a CarouselPagerHolder in step with scrolling. Every scroll step restyles the cards. When
 * scrolling settles, the listener resolves the centered position, stores and binds its mapped
 * index, and in loop mode jumps away from the first or last page.
 */
package app.classify.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.BlockBinder
import com.facebook.appevents.n_2

/**
 * Tracks the currently snapped carousel card and keeps dependent UI synced.
 */
class SnapScrollListener(
    val host: CarouselPagerHolder,
    val stateHolder: BlockBinder
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        host.updateCardStyles()
    }

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        // Only the idle state matters; dragging and settling are ignored.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val adapter = host.adapter ?: return
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
        val metrics = adapter.metrics ?: return
        host.updateCardStyles()

        // Prefer an explicit center-based position calculation; fall back to snap helper if needed.
        val computedPosition = n_2.p(rv, layoutManager, metrics)
            .takeIf { it != RecyclerView.NO_POSITION }

        // The return inside run exits the whole method when the snap helper finds no view.
        val snappedPosition = computedPosition ?: run {
            val snapped = host.snapHelper?.findSnapView(layoutManager)
                ?: return
            layoutManager.getPosition(snapped)
        }.takeIf { it != RecyclerView.NO_POSITION }
            ?: return

        val mapped = adapter.getIndicatorIndex(snappedPosition)
        // The change is computed before snapPosition is overwritten; the description is rebound on
        // every idle, but the highlight is redrawn only on a change.
        val positionChanged = mapped != host.snapPosition
        host.snapPosition = mapped
        stateHolder.carouselSnapPositions[host.currentKey] = mapped

        host.bindDescription(adapter, mapped)
        if (positionChanged) {
            host.highlightCenterCover()
        }

        if (!adapter.isLoopEnabled()) {
            return
        }
        // Raw position 0 jumps to the page for indicator index 0's mapping; the last raw position
        // jumps to the page for index 0.
        when (snappedPosition) {
            0 -> host.scrollToIndex(adapter.getPagePosition(adapter.getIndicatorIndex(0)))
            adapter.itemCount - 1 -> host.scrollToIndex(adapter.getPagePosition(0))
        }
    }
}
