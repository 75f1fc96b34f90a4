package app.classify.data

import app.api.ApiService
import com.google.gson.JsonElement
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Asks for a banner module and its banner items.
 */
class BannerRequest(private val id: Int) : suspend (ApiService) -> ApiResponse<JsonElement> {
    override suspend fun invoke(api: ApiService): ApiResponse<JsonElement> =
        api.classifyBanner(mapOf("id" to id))
}
