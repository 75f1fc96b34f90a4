package app.requests

import api.ApiService
import app.watch.fetchEpisodeProgress
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Records the episode the user is watching (feeds "continue watching"); the body is not read.
 */
class ReportWatchProgressRequest(
    private val videoId: Int,
    private val episodeNumber: Int,
    private val episodeId: Int
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> =
        api.fetchEpisodeProgress(videoId, episodeNumber, episodeId)
}
