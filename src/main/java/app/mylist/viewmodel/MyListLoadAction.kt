/*
 * Run by MyListViewModel.refresh on the view model's scope, it writes the view model's videos,
 * page, hasMore and isLoading directly, the same state that LoadNextPageAction advances.
 */
package app.mylist.viewmodel

import app.requests.FetchMyListPageRequest
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads My List again from the first page; on failure the old list stays and an error event is
 * sent.
 */
class MyListLoadAction(
    private val viewModel: MyListViewModel,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // Set here rather than by the caller, so a loadNext that arrives during the refresh
        // returns early.
        isLoading.value = true
        when (val result = repository.apiExecutor.callWithTokenRefresh(FetchMyListPageRequest(1))) {
            is NetworkResult.Success -> {
                val list = result.data.list
                // Replaces the list instead of appending, so pages loaded earlier are dropped.
                videos.value = list
                // Resets the counter, so the next loadNext asks for page 2.
                page = 1
                // For example, 7 items is fewer than 12, so hasMore turns false and loadNext stops
                // asking.
                hasMore.value = list.size >= FetchMyListPageRequest.PAGE_SIZE
            }

            is NetworkResult.Error -> events.tryEmit(MyListViewModel.Event.Error(result.message))
            NetworkResult.Loading -> {}
        }
        // Cleared after every branch, Loading included.
        isLoading.value = false
    }
}
