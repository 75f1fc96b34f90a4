package app.episode

import api.ApiService
import app.watch.fetchVidsBatch
import com.zenritro.drama.app.lib_common.model.ApiResponse

/**
 * Unfollows the drama (removes its vid from My List); the body is not read.
 */
class FetchEpisodeCollectionRequest(
    private val dramaId: Int
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> =
        api.fetchVidsBatch(dramaId)
}
