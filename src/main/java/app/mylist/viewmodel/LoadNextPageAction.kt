package app.mylist.viewmodel

import app.requests.FetchMyListPageRequest
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Appends the page after the last one loaded. The caller sets isLoading first, so scrolling
 * cannot start the same page twice; it is cleared here on every outcome.
 */
class LoadNextPageAction(
    private val viewModel: MyListViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val nextPage = page + 1
        when (val result = repository.apiExecutor.callWithTokenRefresh(FetchMyListPageRequest(nextPage))) {
            is NetworkResult.Success -> {
                val list = result.data.list
                videos.value = videos.value + list
                page = nextPage
                hasMore.value = list.size >= FetchMyListPageRequest.PAGE_SIZE
            }

            is NetworkResult.Error -> events.tryEmit(MyListViewModel.Event.Error(result.message))
            NetworkResult.Loading -> {}
        }
        isLoading.value = false
    }
}
