/*
 * Toggles the like state of an episode. An unliked episode gets a praise request and a liked one
 * gets a cancel request, both keyed by dramaId and the episode's sort. Only on success is a copy
 * with the flipped flag and adjusted count pushed into the current episode and the lists, and then
 * announced on EpisodeEvents.
 */
package app.player2

import app.requests.CancelPraiseEpisodeRequest
import app.requests.PraiseEpisodeRequest
import app.events.EpisodeEvents
import app.events.EpisodeSwitchEvent
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.PlayerEpisode

internal suspend fun PlayerViewModel.switchEpisodeCoroutine(episode: PlayerEpisode) {
    val result = if (!episode.ifPraise) {
        repository.apiExecutor.callWithTokenRefresh(
            PraiseEpisodeRequest(
                videoId = dramaId,
                episodeNumber = episode.sort
            )
        )
    } else {
        repository.apiExecutor.callWithTokenRefresh(
            CancelPraiseEpisodeRequest(
                videoId = dramaId,
                episodeNumber = episode.sort
            )
        )
    }
    if (result is NetworkResult.Success) {
        val newP = !episode.ifPraise
        // Example: cancelling with praiseNum 0 gives 0, not -1.
        val newC = if (newP) episode.praiseNum + 1 else (episode.praiseNum - 1).coerceAtLeast(0)
        episode.copy(
            praiseNum = newC,
            ifPraise = newP
        ).let { ep ->
            currentEpisodeState.value = ep
            replaceEpisode(ep)
            EpisodeEvents.events.tryEmit(
                EpisodeSwitchEvent(
                    episodeId = episode.id.toString(),
                    praise = ep.ifPraise
                )
            )
        }
    }
}
