package app.episode.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the range tabs in step with the episode grid: as the grid scrolls, the range holding the
 * first visible episode becomes the selected tab.
 */
class RangeTabAdapter(
    private val panel: EpisodeSelectionPanel
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy == 0) return
        val first = panel.gridLayoutManager.findFirstVisibleItemPosition()
        val sort = panel.episodes.getOrNull(first)?.sort ?: return
        val index = panel.ranges.indexOfFirst { sort in it.start..it.end }
        if (index < 0 || index == panel.selectedTab) return
        panel.selectedTab = index
        panel.updateRangeTabStyles()
        panel.scrollRangeTabs(true)
    }
}
