/*
 * Loads the drama's episodes around an episode id, publishes them to the view model's states, and
 * picks the current episode. The loading flag is cleared in finally, so it resets even if the call
 * or an emit throws.
 */
package app.player2

import app.episode.FetchEpisodesRequest
import com.zenritro.drama.app.lib_common.model.NetworkResult

internal suspend fun loadEpisode(viewModel: PlayerViewModel, episodeId: Int) {
    viewModel.setLoading(true)
    try {
        when (val result = viewModel.repository.apiExecutor.callWithTokenRefresh(
            FetchEpisodesRequest(dramaId = viewModel.dramaId, episodeId = episodeId)
        )) {
            is NetworkResult.Success -> {
                val collection = result.data
                if (collection.list.isNotEmpty()) {
                    viewModel.episodeCollectionState.value = collection
                    viewModel.episodeListState.value = collection.list
                    // currentCollectionState gets a copy narrowed by visibleEpisodes, while
                    // episodeCollectionState keeps the full list.
                    viewModel.currentCollectionState.value = collection.copy(
                        list = viewModel.visibleEpisodes(collection.list)
                    )
                    // Falls back to the first episode when the requested id is absent. For
                    // example, asking for id 7 in a list with ids 1..5 selects id 1.
                    val targetEpisode = collection.list.find { it.id == episodeId }
                        ?: collection.list.firstOrNull()
                    if (targetEpisode != null) {
                        viewModel.currentEpisodeState.value = targetEpisode
                        if (!targetEpisode.isNeedPay) {
                            viewModel.unlockEvents.emit(targetEpisode)
                            viewModel.reportWatchProgress(targetEpisode)
                        }
                    }
                } else {
                    viewModel.coinBalanceState.value = 100011
                }
            }
            is NetworkResult.Error -> {
                viewModel.messageState.emit(result.message)
            }
            NetworkResult.Loading -> Unit
        }
    } finally {
        viewModel.setLoading(false)
    }
}
