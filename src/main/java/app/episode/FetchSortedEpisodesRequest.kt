package app.episode

import api.ApiService
import app.watch.fetchEpisodeDetail
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Follows the drama (adds it to My List) at the given episode number; the body is not read.
 */
class FetchSortedEpisodesRequest(
    private val dramaId: Int,
    private val episodeId: Int
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> =
        api.fetchEpisodeDetail(dramaId, episodeId)
}
