package app.requests

import api.ApiService
import app.watch.fetchEpisodeStats
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Likes an episode of a drama; the body is not read.
 */
class PraiseEpisodeRequest(
    private val videoId: Int,
    private val episodeNumber: Int
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> =
        api.fetchEpisodeStats(videoId, episodeNumber)
}
