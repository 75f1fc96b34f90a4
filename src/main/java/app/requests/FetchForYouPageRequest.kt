package app.requests

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.ForYouFeed

/**
 * One page of the For You feed: a drama per row, each at the episode to play.
 */
class FetchForYouPageRequest(
    private val page: Int,
    private val pageSize: Int
) : suspend (ApiService) -> ApiResponse<ForYouFeed> {
    override suspend fun invoke(api: ApiService): ApiResponse<ForYouFeed> =
        api.forYouFeed(mapOf("page" to page, "page_size" to pageSize))
}
