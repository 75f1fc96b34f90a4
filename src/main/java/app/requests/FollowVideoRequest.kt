package app.requests

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Adds a drama to My List (follow) or removes it (unfollow).
 */
class FollowVideoRequest(
    private val vid: Int,
    private val follow: Boolean
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> =
        api.followVideo(mapOf("vid" to vid, "is_follow" to if (follow) 1 else 0))
}
