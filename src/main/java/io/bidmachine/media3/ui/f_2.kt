package io.bidmachine.media3.ui

import android.view.View
import app.episode.ui.EpisodeSelectionPanel

/**
 * Click listeners, chosen by kind (an own merged listener under a library package name):
 * 1 a range tab of the episode sheet: selects range index, restyles the tabs and brings the
 * range's first episode into view in the grid.
 */
class f_2(private val index: Int, private val kind: Int, private val owner: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val panel = owner as EpisodeSelectionPanel
                val range = panel.ranges.getOrNull(index) ?: return
                panel.selectedTab = index
                panel.updateRangeTabStyles()
                panel.scrollRangeTabs(true)
                val position = panel.episodes.indexOfFirst { it.sort >= range.start }
                if (position >= 0) {
                    panel.episodeGrid.stopScroll()
                    panel.gridLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }
}
