package app.viewmodel

import app.requests.CancelPraiseEpisodeRequest
import app.requests.PraiseEpisodeRequest
import com.zenritro.drama.app.lib_common.model.FeedVideoItem
import com.zenritro.drama.app.lib_common.model.NetworkResult
import feed.EpisodeFeedState
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the like change of For You row [index]. The row already shows the new state; item is the
 * row as it was before the tap, so it decides praise or cancel, and a failed request puts its
 * like state back. The video leaves [EpisodeFeedState.pendingLikeIds] either way, so the row can
 * be toggled again.
 */
class LikeToggleCoroutine(
    private val item: FeedVideoItem,
    private val viewModel: EpisodeFeedState,
    private val videoId: Int,
    private val episodeNo: Int,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    /** EpisodeActionFunction builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(item: FeedVideoItem, viewModel: EpisodeFeedState, videoId: Int, episodeNo: Int, index: Int, continuation: Any?) :
        this(item, viewModel, videoId, episodeNo, index)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val request = if (!item.isPraised) {
                PraiseEpisodeRequest(videoId = videoId, episodeNumber = episodeNo)
            } else {
                CancelPraiseEpisodeRequest(videoId = videoId, episodeNumber = episodeNo)
            }
            val result = viewModel.repository.apiExecutor.callWithTokenRefresh(request)
            // Only a row still showing the same drama is put back.
            if (result !is NetworkResult.Success && viewModel.feedItems.value.getOrNull(index)?.id == item.id) {
                viewModel.reportChange(index, praise = item.ifPraise, praiseNum = item.praiseNum)
            }
        } finally {
            viewModel.pendingLikeIds.remove(videoId)
        }
    }
}
