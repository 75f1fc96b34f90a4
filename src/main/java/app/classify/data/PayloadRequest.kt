package app.classify.data

import app.api.ApiService
import com.google.gson.JsonElement
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Asks for a fresh batch of one recommend block ("change batch").
 */
class PayloadRequest(private val payloadId: Int) : suspend (ApiService) -> ApiResponse<JsonElement> {
    override suspend fun invoke(api: ApiService): ApiResponse<JsonElement> =
        api.classifyPayload(mapOf("id" to payloadId))
}
