package app.classify.data

import app.api.ApiService
import com.google.gson.JsonElement
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Asks for the discover tabs of the given type; the body is parsed leniently by the repository.
 */
class TabsRequest(private val type: Int) : suspend (ApiService) -> ApiResponse<JsonElement> {
    override suspend fun invoke(api: ApiService): ApiResponse<JsonElement> =
        api.classifyTabs(mapOf("type" to type))
}
