package app.classify.data

import app.api.ApiService
import com.google.gson.JsonElement
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Asks for the recommend blocks of one module (a discover tab).
 */
class ModuleDataRequest(private val moduleId: Int) : suspend (ApiService) -> ApiResponse<JsonElement> {
    override suspend fun invoke(api: ApiService): ApiResponse<JsonElement> =
        api.classifyModuleData(mapOf("id" to moduleId))
}
