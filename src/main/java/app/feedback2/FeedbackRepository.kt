package app.feedback2

import android.content.Context
import app.session.AuthRepository
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.FeedbackType
import com.zenritro.drama.app.lib_common.model.NetworkResult

/**
 * Feedback calls: the type list, the image upload and the submit. Each goes through the
 * token-refreshing executor.
 */
class FeedbackRepository(
    val context: Context,
    private val apiExecutor: AuthRepository
) {
    suspend fun fetchFeedbackTypes(): NetworkResult<List<FeedbackType>> =
        when (val result = apiExecutor.callWithTokenRefresh { api -> api.getFeedbackTypes() }) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.list)
            is NetworkResult.Error -> NetworkResult.Error(result.message, result.code)
            NetworkResult.Loading -> NetworkResult.Loading
        }

    /**
     * Uploads the image at [uri] (compressed under 500 KB) and gives the url the server stored it
     * under. A failed copy or compression is an error like a failed request.
     */
    suspend fun uploadFeedbackImage(uri: String): NetworkResult<String> {
        val part = try {
            uploadImage(uri)
        } catch (e: Exception) {
            return NetworkResult.Error(e.message ?: "Cannot read image")
        }
        return when (val result = apiExecutor.callWithTokenRefresh { api -> api.sendRequest(part) }) {
            is NetworkResult.Success -> {
                val url = result.data["url"] as? String
                if (url.isNullOrBlank()) NetworkResult.Error("Upload returned no url") else NetworkResult.Success(url)
            }
            is NetworkResult.Error -> NetworkResult.Error(result.message, result.code)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    suspend fun submitFeedback(
        typeId: Int,
        content: String,
        contact: String?,
        images: List<String>
    ): NetworkResult<Any> =
        @Suppress("UNCHECKED_CAST")
        apiExecutor.callWithTokenRefresh { api -> api.submitFeedback(typeId, content, contact, images) as ApiResponse<Any> }
}
