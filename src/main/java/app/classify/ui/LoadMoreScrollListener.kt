package app.classify.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Scroll listener that refreshes playback tracking and loads the next page near the end of the list.
 */
class LoadMoreScrollListener(private val fragment: ClassifyTabFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Schedule a playback refresh when scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.playbackCoordinator?.scheduleRefresh()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Update scroll offset and playback tracking.
        fragment.tabsViewModel.updateScrollOffset(
            recyclerView.computeVerticalScrollOffset().toFloat(),
            fragment.tabId
        )
        fragment.playbackCoordinator?.scheduleRefresh()
        // Programmatic scrolls never trigger paging.
        if (fragment.isAutoScrolling) return
        // Only downward scrolls can load more; upward or zero movement stops here.
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager
        // A staggered grid reports one last-visible position per span, so the largest is used.
        val lastVisible = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).max()
            else -> -1
        }
        // Loads when within the last two items: for example, with 20 items, position 18 or 19
        // triggers it.
        if (lastVisible >= fragment.adapter.itemCount - 2) {
            fragment.contentViewModel.loadNextPage()
        }
    }
}
