package app.videos

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.EpisodeCollection

/**
 * The drama's episode list for the player, opened at episodeId (0 lets the server pick the last
 * watched one).
 */
class FetchEpisodesRequest(
    private val id: Int,
    private val episodeId: Int
) : suspend (ApiService) -> ApiResponse<EpisodeCollection> {
    override suspend fun invoke(api: ApiService): ApiResponse<EpisodeCollection> =
        api.episodeList(mapOf("vid" to id, "eid" to episodeId))
}
