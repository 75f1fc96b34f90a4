/*
 * The executor runs it like the other request objects.
 */
package app.requests

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.SearchResponse

/**
 * Keyword search: the matching dramas and their total.
 */
class SearchVideosRequest(private val keyword: String) : suspend (ApiService) -> ApiResponse<SearchResponse> {
    /**
     * The keyword is sent as given, without trimming or an empty check.
     */
    override suspend fun invoke(api: ApiService): ApiResponse<SearchResponse> = api.searchVideos(keyword)
}
