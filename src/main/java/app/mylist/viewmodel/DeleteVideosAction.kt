package app.mylist.viewmodel

import com.zenritro.drama.app.lib_common.model.NetworkResult
import app.requests.RemoveMyListRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Removes the selected dramas from My List. On success they leave the list at once and
 * deleteResult turns true; on failure it turns false and an error event is sent.
 */
class DeleteVideosAction(
    private val viewModel: MyListViewModel,
    private val vids: List<Int>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        when (val result = repository.apiExecutor.callWithTokenRefresh(RemoveMyListRequest(vids))) {
            is NetworkResult.Success -> {
                val removed = vids.toSet()
                videos.value = videos.value.filterNot { it.vid in removed }
                removedIds.tryEmit(removed)
                deleteState.value = true
            }

            is NetworkResult.Error -> {
                events.tryEmit(MyListViewModel.Event.Error(result.message))
                deleteState.value = false
            }

            NetworkResult.Loading -> {}
        }
    }
}
