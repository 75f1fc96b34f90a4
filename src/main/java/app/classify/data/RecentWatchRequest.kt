package app.classify.data

import app.api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.LibraryVideoPage

/**
 * The last watched drama: the first entry of the watch-history list.
 */
object RecentWatchRequest : suspend (ApiService) -> ApiResponse<LibraryVideoPage> {
    override suspend fun invoke(api: ApiService): ApiResponse<LibraryVideoPage> =
        api.historyPage(mapOf("page" to 1, "page_size" to 1))
}
