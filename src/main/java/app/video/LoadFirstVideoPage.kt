/*
 * Reloads the video feed from page 1, replacing the list; on failure the old list stays.
 */
package app.video

import app.videos.PageFetchSuspend
import com.zenritro.drama.app.lib_common.model.NetworkResult

suspend fun VideoFeedViewModel.LoadFirstVideoPage() {
    loading.value = true
    endReached.value = false

    page = 1
    when (val result = repository.apiExecutor.execute(PageFetchSuspend(page)::invoke)) {
        is NetworkResult.Success -> {
            videos.value = result.data.list
            // Fewer than 12 items means no more pages, but endReached is not set on this path.
            hasMore = result.data.list.size >= 12
        }

        else -> {}
    }
    loading.value = false
}
