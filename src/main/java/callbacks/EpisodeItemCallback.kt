package callbacks

import app.episode.ui.EpisodeSelectionPanel
import com.zenritro.drama.app.lib_common.model.PlayerEpisode

/**
 * Click on an episode cell of the sheet's grid: hands the episode to the panel's selection
 * callback. kind is the dispatcher slot the sheet builds it with (25); it has no other body.
 */
class EpisodeItemCallback(
    private val panel: EpisodeSelectionPanel,
    private val kind: Int
) : (PlayerEpisode) -> Unit {
    override fun invoke(episode: PlayerEpisode) {
        panel.onEpisodeSelected?.invoke(episode)
    }
}
