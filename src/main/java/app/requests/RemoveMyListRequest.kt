package app.requests

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Removes the given dramas from My List in one call; the ids go under "vids".
 */
class RemoveMyListRequest(private val vids: List<Int>) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> = api.removeMyList(mapOf("vids" to vids))
}
