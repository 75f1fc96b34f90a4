package app.requests

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.UnlockEpisodeResponse

/**
 * Unlocks a paid episode with the user's coins; the answer carries the unlocked episode.
 */
class UnlockEpisodeRequest(
    private val videoId: Int,
    private val episodeId: Int
) : suspend (ApiService) -> ApiResponse<UnlockEpisodeResponse> {
    override suspend fun invoke(api: ApiService): ApiResponse<UnlockEpisodeResponse> =
        api.unlockEpisode(mapOf("vid" to videoId, "eid" to episodeId))
}
