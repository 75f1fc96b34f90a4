package app.episode

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Records how far an episode was played out of its length; the body is not read.
 */
class RecordPlaybackRequest(
    private val episodeId: Int,
    private val playProgress: Int,
    private val totalDuration: Int
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> =
        api.recordPlayback(
            mapOf("eid" to episodeId, "play_progress" to playProgress, "total_duration" to totalDuration)
        )
}
