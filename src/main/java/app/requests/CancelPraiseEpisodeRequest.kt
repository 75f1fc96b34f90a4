package app.requests

import api.ApiService
import app.watch.fetchEpisodeInfo
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Takes back the like of an episode; the body is not read.
 */
class CancelPraiseEpisodeRequest(
    private val videoId: Int,
    private val episodeNumber: Int
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> =
        api.fetchEpisodeInfo(videoId, episodeNumber)
}
