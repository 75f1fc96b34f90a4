package app.requests

import api.ApiService
import com.google.gson.JsonElement
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * The recommend blocks of the search landing page, parsed by ClassifyJsonParser.
 */
object SearchRecommendRequest : suspend (ApiService) -> ApiResponse<JsonElement> {
    override suspend fun invoke(api: ApiService): ApiResponse<JsonElement> = api.searchRecommend()
}
