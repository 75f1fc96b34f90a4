/*
 * Fetches the library video page at the stored index, always asking for twelve items, and returns
 * the API response unchanged.
 */
package app.videos

import app.api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.LibraryVideoPage

class PageFetchSuspend(private val pageIndex: Int) {
    private val pageSize = 12

    suspend operator fun invoke(api: ApiService): ApiResponse<LibraryVideoPage> {
        return api.fetchPage(pageIndex, pageSize)
    }
}
