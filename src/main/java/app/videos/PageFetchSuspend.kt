package app.videos

import app.api.ApiService

class PageFetchSuspend(private val pageIndex: Int) {
    /**
     * Every request asks for 12 items; only the page index varies per instance.
     */
    private val pageSize = 12

    suspend operator fun invoke(api: ApiService): Any {
        return api.fetchPage(pageIndex, pageSize)
    }
}
