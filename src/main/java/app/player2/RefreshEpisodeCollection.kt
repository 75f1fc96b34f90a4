/*
 * Toggles the follow state of a collection. The request sent depends on whether it is currently
 * followed. Only on success is the flag flipped locally, both collection states updated and a
 * global change event sent.
 */
package app.player2

import app.episode.FetchEpisodeCollectionRequest
import app.episode.FetchSortedEpisodesRequest
import app.events.EpisodeFollowChanged
import app.events.GlobalEventsHolder
import com.zenritro.drama.app.lib_common.model.EpisodeCollection
import com.zenritro.drama.app.lib_common.model.NetworkResult

internal suspend fun refreshEpisodeCollection(
    current: EpisodeCollection,
    viewModel: PlayerViewModel
) {
    val result = if (!current.ifFollow) {
        // The current episode's sort value is passed as episodeId, defaulting to 0 when no episode
        // is current.
        val sortOrder = viewModel.currentEpisodeState.value?.sort ?: 0
        viewModel.repository.apiExecutor.callWithTokenRefresh(
            FetchSortedEpisodesRequest(
                dramaId = viewModel.dramaId,
                episodeId = sortOrder
            )
        )
    } else {
        viewModel.repository.apiExecutor.callWithTokenRefresh(
            FetchEpisodeCollectionRequest(dramaId = viewModel.dramaId)
        )
    }
    if (result is NetworkResult.Success) {
        val newFollowState = !current.ifFollow
        val updated = current.copy(ifFollow = newFollowState)
        viewModel.episodeCollectionState.value = updated
        viewModel.currentCollectionState.value = updated.copy(
            list = viewModel.visibleEpisodes(updated.list)
        )
        // tryEmit does not suspend. If the shared flow cannot take the event, it is dropped
        // without an error.
        GlobalEventsHolder.events.tryEmit(
            EpisodeFollowChanged(viewModel.dramaId.toString(), newFollowState)
        )
    }
}
