package app.library.api

import app.api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.LibraryVideoPage

/**
 * One page of the user's watch history, 12 a page (the Profile tab's carousel shows page 1).
 */
class FetchVideoPageRequest(private val page: Int) : suspend (ApiService) -> ApiResponse<LibraryVideoPage> {
    override suspend fun invoke(api: ApiService): ApiResponse<LibraryVideoPage> =
        api.historyPage(mapOf("page" to page, "page_size" to 12))
}
