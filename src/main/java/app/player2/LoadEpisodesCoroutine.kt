/*
 * Fetches the episode collection for a tag and episode on a background IO coroutine, then fills
 * the PlayerViewModel's collection, episode-list and current-episode states. setReady(true) runs
 * before the request, each path calls setReady(false), and the finally block calls it once more.
 * Failures are reported through coinBalanceState. A null or empty collection, or a thrown
 * exception, writes 100011. An error response writes its code, or 0 when that code is null.
 */
package app.player2

import app.videos.FetchEpisodesRequest
import com.zenritro.drama.app.lib_common.model.EpisodeCollection
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun loadEpisodeCollection(
    viewModel: PlayerViewModel,
    tagId: Int,
    episodeId: Int,
    isDefaultLanguage: Boolean
) {
    CoroutineScope(Dispatchers.IO).launch {
        viewModel.setReady(true)
        try {
            val response = viewModel.repository.apiExecutor.callWithTokenRefresh(
                FetchEpisodesRequest(
                    id = tagId,
                    episodeId = episodeId
                )
            )
            when (response) {
                is NetworkResult.Success -> {
                    val collection = response.data
                    val episodes = collection?.list
                    // Data is applied only when the collection is non-null and its list has at
                    // least one episode, and anything else takes the failure branch.
                    if (collection != null && !episodes.isNullOrEmpty()) {
                        if (isDefaultLanguage) {
                            // When isDefaultLanguage is true, the language switch runs before any
                            // episode state is published.
                            viewModel.switchLanguageBasedOnVideo(collection)
                        }
                        viewModel.episodeCollectionState.value = collection
                        viewModel.episodeListState.value = episodes
                        // The value is 0 when either videoInfo or payNum is null.
                        viewModel.selectedEpisodeId = collection.videoInfo?.payNum ?:0
                        val cutEpisodes = viewModel.visibleEpisodes(collection.list)
                        // episodeListState keeps the full list, while currentCollectionState holds
                        // a copy whose list is cut down by visibleEpisodes.
                        viewModel.currentCollectionState.value = collection.copy(list = cutEpisodes)
                        // The target is resolved against the full list, not the cut one. If no
                        // episode has the resolved id, the first episode is used instead.
                        val targetEpisodeId = viewModel.resolveEpisodeId(collection.lastFragmentId, collection.list)
                        val targetEpisode = collection.list.firstOrNull { it.id == targetEpisodeId }
                            ?: collection.list.firstOrNull()
                        viewModel.currentEpisodeState.value = targetEpisode
                        // Watch progress is reported only for an episode that does not need
                        // payment.
                        if (targetEpisode != null && !targetEpisode.isNeedPay) {
                            viewModel.reportWatchProgress(targetEpisode)
                        }
                        // The flag makes viewContentFromSession fire only on the first successful
                        // load for this view model.
                        if (!viewModel.isInitialized) {
                            viewModel.isInitialized = true
                            viewModel.reportManager.viewContentFromSession(tagId.toString())
                        }
                        viewModel.setReady(false)
                    } else {
                        viewModel.setReady(false)
                        viewModel.coinBalanceState.value = 100011
                    }
                }

                is NetworkResult.Error -> {
                    viewModel.messageState.value = response.message
                    viewModel.setReady(false)
                    viewModel.coinBalanceState.value = response.code ?: 0
                }

                NetworkResult.Loading -> Unit
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            viewModel.setReady(false)
            viewModel.coinBalanceState.value = 100011
        } finally {
            // This runs on every path, including after an exception, so the ready flag always ends
            // false.
            viewModel.setReady(false)
        }
    }
}
