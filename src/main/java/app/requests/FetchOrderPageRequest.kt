package app.requests

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.OrderListPage

/**
 * One page of the user's orders. The server answers with current_page and last_page, which the
 * order list compares to decide whether another page exists.
 */
class FetchOrderPageRequest(private val page: Int) : suspend (ApiService) -> ApiResponse<OrderListPage> {
    override suspend fun invoke(api: ApiService): ApiResponse<OrderListPage> = api.orderList(page)
}
