/*
 * Deletes the given vids on the server. Only on success does it drop them from the feed and
 * announce the set on both the app-wide and the view model's removal flows.
 */
package app.video

import app.events.AppEvents
import app.videos.VideoIdsSuspend
import com.zenritro.drama.app.lib_common.model.NetworkResult

suspend fun VideoFeedViewModel.VideoRemovalHandler(vids: List<Int>) {
    val set = vids.toSet()
    when (repository.apiExecutor.execute(VideoIdsSuspend(vids)::invoke)) {
        is NetworkResult.Success -> {
            videos.value = videos.value.filterNot { it.vid in set }
            AppEvents.mutableRemovedVideoIds.tryEmit(set)
            removedIds.tryEmit(set)
        }

        else -> {}
    }
}
