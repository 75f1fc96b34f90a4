/*
 * Builds the request for one page of a tab's category grid, passing channel id, page number and
 * page size as the map given to ApiService.classifyCategoryPage.
 */
package app.classify.data

import app.api.ApiService
import com.google.gson.JsonElement
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Asks for one page of a tab's category grid.
 */
class CategoryPageRequest(
    private val channelId: Int,
    private val page: Int,
    private val pageSize: Int
) : suspend (ApiService) -> ApiResponse<JsonElement> {
    override suspend fun invoke(api: ApiService): ApiResponse<JsonElement> =
        api.classifyCategoryPage(
            mapOf("channel_id" to channelId, "page" to page, "page_size" to pageSize)
        )
}
