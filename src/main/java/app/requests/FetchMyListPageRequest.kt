package app.requests

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.LibraryVideoPage

/**
 * One page of the dramas the user saved to My List; a page shorter than [PAGE_SIZE] is the last.
 */
class FetchMyListPageRequest(private val page: Int) : suspend (ApiService) -> ApiResponse<LibraryVideoPage> {
    override suspend fun invoke(api: ApiService): ApiResponse<LibraryVideoPage> = api.myList(page, PAGE_SIZE)

    companion object {
        const val PAGE_SIZE = 12
    }
}
