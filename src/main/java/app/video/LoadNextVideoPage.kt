/*
 * Appends the next feed page and advances page only on success; fetching is cleared either way.
 */
package app.video

import app.videos.PageFetchSuspend
import com.zenritro.drama.app.lib_common.model.NetworkResult

suspend fun VideoFeedViewModel.LoadNextVideoPage() {
    val nextPage = page + 1
    when (val result = repository.apiExecutor.execute(PageFetchSuspend(nextPage)::invoke)) {
        is NetworkResult.Success -> {
            val newItems = result.data.list
            videos.value += newItems
            // A short page, for example 7 of 12 items, ends paging and shows the footer.
            hasMore = newItems.size >= 12
            page = nextPage

            if (!hasMore) endReached.value = true
        }

        else -> {}
    }
    fetching = false
}
