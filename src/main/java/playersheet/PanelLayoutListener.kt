package playersheet

import android.view.View
import app.episode.ui.EpisodeSelectionPanel

/**
 * One-shot layout listener for the episode sheet: kind 0 (the sheet's root) selects the current
 * episode's range, scrolls the tabs and the grid to it; kind 1 (the range tab row) scrolls the
 * tabs to the selected range. It removes itself after the first layout.
 */
class PanelLayoutListener(
    private val panel: EpisodeSelectionPanel,
    private val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        when (kind) {
            0 -> {
                EpisodeSelectionPanel.syncSelectedRange(panel)
                panel.scrollRangeTabs(false)
                EpisodeSelectionPanel.scrollToSelectedEpisode(panel)
            }
            else -> panel.scrollRangeTabs(false)
        }
    }
}
