package app.search

import app.requests.FollowVideoRequest
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.CoroutineScope
import viewmodel.SearchViewModel

/**
 * Sends the follow change of a search recommend card. The card already shows the new status; a
 * failed request puts the old one back. The id leaves [SearchViewModel.seen] either way, so the
 * card can be toggled again.
 */
class ToggleFollowJob(
    private val follow: Boolean,
    private val viewModel: SearchViewModel,
    private val vid: Int,
    private val item: ClassifyVideoItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.repository.apiExecutor.callWithTokenRefresh(FollowVideoRequest(vid, follow))
            if (result !is NetworkResult.Success) {
                viewModel.updateSeen(vid, item.ifFollow)
            }
        } finally {
            viewModel.seen.remove(vid)
        }
    }
}
