/*
 * Runs one of several actions tied to a page position, chosen by kind. It attaches the texture or
 * subtitle view only if that position is still current, shows the controls on that page's holder,
 * or switches page or episode.
 */
package app.player

import com.zenritro.drama.app.module_player.PlayerActivity

class PlayerActionRunnable(
    val activity: PlayerActivity,
    val position: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        val index = position
        when (kind) {
            0 -> {
                if (activity.currentIndex == index) {
                    activity.attachTextureView(index)
                }
            }
            1 -> {
                if (index != -1) {
                    (activity.pagerRecyclerView.findViewHolderForAdapterPosition(index) as? PlayerPageHolder)
                        ?.setControlsVisible(activity.controlsVisible)
                }
            }
            2 -> {
                // Kind 2 clears the programmatic-change flag before the forced switch, while kind
                // 3 forces the switch and leaves the flag alone.
                activity.isProgrammaticPageChange = false
                activity.switchPage(index, force = true)
            }
            3 -> {
                activity.switchPage(index, force = true)
            }
            4 -> {
                if (activity.currentIndex == index) {
                    activity.attachSubtitleView(index)
                }
            }
            else -> {
                activity.attachSubtitleView(index)
                activity.switchToEpisode(index)
            }
        }
    }

}
