package app.episode

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.EpisodeCollection

/**
 * Reloads the drama's episode list around one episode, for refreshing it after a purchase.
 */
class FetchEpisodesRequest(
    private val dramaId: Int,
    private val episodeId: Int
) : suspend (ApiService) -> ApiResponse<EpisodeCollection> {
    override suspend fun invoke(api: ApiService): ApiResponse<EpisodeCollection> =
        api.episodeList(mapOf("vid" to dramaId, "eid" to episodeId))
}
