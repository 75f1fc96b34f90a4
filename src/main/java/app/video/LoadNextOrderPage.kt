/*
 * Appends the next order page and advances page only on success; fetching is cleared either way,
 * so a later load can run.
 */
package app.video

import app.requests.FetchOrderPageRequest
import com.zenritro.drama.app.lib_common.model.NetworkResult

suspend fun OrderListViewModel.LoadNextOrderPage() {
    val nextPage = page + 1
    when (val result = repository.apiExecutor.execute(FetchOrderPageRequest(nextPage))) {
        is NetworkResult.Success -> {
            val data = result.data
            orders.value += data.data
            // For example, with lastPage 3, fetching page 3 makes hasMore false.
            hasMore = nextPage < data.lastPage
            page = nextPage

            if (!hasMore) endReached.value = true
        }

        else -> {}
    }
    fetching = false
}
