/*
 * Holds order-list state for the paging extensions. Each mutable flow is internal and exposed
 * read-only. page and hasMore track paging, and fetching is reset by the next-page load.
 */
package app.video

import androidx.lifecycle.ViewModel
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.OrderRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OrderListViewModel(
    internal val repository: ApiExecutorService
) : ViewModel() {

    internal val orders = MutableStateFlow<List<OrderRecord>>(emptyList())
    val ordersFlow = orders.asStateFlow()

    internal val loading = MutableStateFlow(false)
    val loadingFlow = loading.asStateFlow()

    internal val endReached = MutableStateFlow(false)
    val endReachedFlow = endReached.asStateFlow()

    var fetching = false

    internal var page = 1
    internal var hasMore = true


}
