package app.history.viewmodel

import app.video.VideoFeedViewModel
import app.video.VideoRemovalHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The history delete as a launchable block; the work is VideoRemovalHandler's.
 */
class DeleteHistoryAction(
    private val viewModel: VideoFeedViewModel,
    private val vids: List<Int>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.VideoRemovalHandler(vids)
}
