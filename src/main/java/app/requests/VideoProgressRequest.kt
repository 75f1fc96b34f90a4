package app.requests

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Sends the play position (in seconds) within an episode of a drama; the body is not read.
 */
class VideoProgressRequest(
    private val blockId: Int,
    private val videoNumber: Int,
    private val timePos: Double
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> =
        api.videoProgress(mapOf("vid" to blockId, "episode_num" to videoNumber, "time_pos" to timePos))
}
