/*
 * Reloads the order list from page 1, replacing its contents and raising loading while the request
 * runs; a failed request leaves the old list in place.
 */
package app.video

import app.requests.FetchOrderPageRequest
import com.zenritro.drama.app.lib_common.model.NetworkResult

suspend fun OrderListViewModel.LoadFirstOrderPage() {
    loading.value = true
    endReached.value = false

    page = 1
    when (val result = repository.apiExecutor.execute(FetchOrderPageRequest(page))) {
        is NetworkResult.Success -> {
            val data = result.data
            orders.value = data.data
            hasMore = data.currentPage < data.lastPage
            if (!hasMore) {
                // An empty single page leaves endReached false.
                if (data.data.isNotEmpty()) endReached.value = true
            }
        }

        else -> {}
    }
    loading.value = false
}
