/*
 * Decides whether an episode may become current. Free episodes are applied and reported at once. A
 * paid episode is accepted only if it is the first locked entry in the loaded collection. The
 * callback then reports true or false.
 */
package app.player2

import app.res.StringResources
import com.zenritro.drama.app.lib_common.model.PlayerEpisode

internal suspend fun checkEpisodeUnlock(
    episode: PlayerEpisode,
    viewModel: PlayerViewModel,
    onCheckDone: ((Boolean) -> Unit)?
) {
    if (!episode.isNeedPay) {
        viewModel.currentEpisodeState.value = episode
        viewModel.replaceEpisode(episode)
        viewModel.reportWatchProgress(episode)
        onCheckDone?.invoke(true)
        return
    }
    // With no loaded collection, or no locked entry in it, firstLocked is null and the check
    // fails.
    val collection = viewModel.episodeCollectionState.value
    val firstLocked = collection?.list?.firstOrNull { it.isNeedPay }
    if (firstLocked == null) {
        onCheckDone?.invoke(false)
        return
    }
    // Locked episodes must be unlocked in order
    if (episode.id != firstLocked.id) {
        viewModel.messageState.value = viewModel.appContext.getString(
            StringResources.player_please_unlock_in_order
        )
        onCheckDone?.invoke(false)
        return
    }
    viewModel.currentEpisodeState.value = episode
    onCheckDone?.invoke(true)
}
