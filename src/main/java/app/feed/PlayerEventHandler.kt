/*
 * Handles player state, rendering and error callbacks, and the result of the full player page
 * opened from the feed. On a successful result it checks whether the player came back on the
 * episode the feed is showing. If it did, it queues a seek to the returned progress through
 * DelayedRunnable. Otherwise it finds the feed row for the returned drama, writes the returned
 * episode into the preload helper's list, moves currentIndex to that row and posts a PlayerTask.
 * The player callbacks keep the pause flag, play icon, loading indicator, cover and screen flags
 * in step with playback.
 */
package app.feed

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ranges.Interpolation
import app.util.ListUtils
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.zenritro.drama.app.lib_common.model.EpisodeSummary

/**
 * Event handler adapter for player callbacks and the player page result.
 */
internal class PlayerEventHandler(
    private val fragment: ForYouFragment
) : IPlayer.OnStateChangedListener,
    IPlayer.OnRenderingStartListener,
    IPlayer.OnErrorListener,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled result, or one without data, leaves the feed unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val resultIsNeedPay = data.getBooleanExtra("playerResultEpisodeIsNeedPay", false)
        if (resultIsNeedPay) return
        val resultVid = data.getIntExtra("playerResultVid", 0)
        val resultEp = data.getIntExtra("playerResultEpisodeId", 0)
        val resultProgress = Interpolation.nonNegative(data.getLongExtra("playerResultProgressMs", 0L), 0L)
        val resultIfPraise = data.getBooleanExtra("playerResultIfPraise", false)
        val resultPraiseNum = data.getIntExtra("playerResultPraiseNum", 0).coerceAtLeast(0)
        val resultIfFollow = data.getBooleanExtra("playerResultIfFollow", false)
        val currentItems = fragment.feedItems
        val currentItem = currentItems.getOrNull(fragment.currentIndex)
        // The episode's vid is used only when it is positive; otherwise the item id is used, and 0
        // when nothing is current.
        val currentVid = currentItem?.episode?.vid?.takeIf { it > 0 } ?: (currentItem?.id ?: 0)
        val currentEpisodeId = currentItem?.episode?.id ?: 0
        val currentFilepath = currentItem?.episode?.filepath.orEmpty()
        val currentSort = currentItem?.episode?.sort ?: 0

        val resultFilepath = data.getStringExtra("playerResultEpisodeFilepath").orEmpty()
        val resultSort = data.getIntExtra("playerResultEpisodeSort", 0)
        // The vid must match and an item must be current. When the returned episode id is missing,
        // a non-blank filepath or a positive sort may match instead, so an id of 0 with sort 3
        // matches a current sort of 3.
        val isSameEpisode = resultVid > 0 &&
            currentVid == resultVid &&
            fragment.currentIndex != -1 &&
            (
                (resultEp > 0 && currentEpisodeId == resultEp) ||
                (resultEp <= 0 && resultFilepath.isNotBlank() && resultFilepath == currentFilepath) ||
                (resultEp <= 0 && resultSort > 0 && resultSort == currentSort)
            )

        if (isSameEpisode) {
            // The pending seek fields are set before the runnable is posted, so the runnable sees
            // them when it runs.
            fragment.pendingSeekIndex = fragment.currentIndex
            fragment.pendingSeekMs = resultProgress
            fragment.recyclerView.post(DelayedRunnable(fragment, 2))
            fragment.updateItemState(fragment.currentIndex, resultPraiseNum, resultIfPraise, resultIfFollow)
            return
        }

        val returnEpisode = EpisodeSummary(
            id = resultEp,
            vid = resultVid,
            name = data.getStringExtra("playerResultEpisodeName").orEmpty(),
            sort = resultSort,
            filepath = resultFilepath,
            snapshotUrl = data.getStringExtra("playerResultEpisodeSnapshotUrl").orEmpty(),
            subtitleUrl = data.getStringExtra("playerResultEpisodeSubtitleUrl").orEmpty()
        )

        // The lookup is by vid, and by episode id only when no vid was returned; otherwise the
        // index is -1.
        var targetIndex = if (resultVid > 0) {
            fragment.feedItems.indexOfFirst { ((it.episode?.vid ?: it.id) == resultVid) }
        } else if (resultEp > 0) {
            fragment.feedItems.indexOfFirst { (it.episode?.id ?: 0) == resultEp }
        } else {
            -1
        }
        val maxIndex = fragment.feedItems.size
        // With 10 items, a currentIndex of 5 stays 5, an out-of-range currentIndex falls back to
        // 0, and an empty feed gives -1, which ends the method below.
        val safeCurrent = when {
            fragment.currentIndex in 0 until maxIndex -> fragment.currentIndex
            fragment.feedItems.isNotEmpty() -> 0
            else -> -1
        }
        if (targetIndex < 0) {
            if (safeCurrent != -1) targetIndex = safeCurrent else return
        }
        // 在预加载助手的列表中更新对应条目的剧集信息，找不到该剧时写入目标位置
        if (resultVid > 0 && returnEpisode.filepath.isNotBlank() && returnEpisode.id > 0 && !resultIsNeedPay) {
            val feedItemsState = fragment.preloadHelper.feedItemsState
            val items = feedItemsState.value
            // The preload list is searched separately, and the lookup falls back to targetIndex
            // when the drama is not found and that index lies inside the list.
            var index = items.indexOfFirst { (it.episode?.vid?.takeIf { vid -> vid > 0 } ?: it.id) == resultVid }
            if (index < 0 && targetIndex in items.indices) index = targetIndex
            if (index >= 0) {
                // Only that entry's episode is swapped, and a new list is assigned to the state
                // value.
                feedItemsState.value = ListUtils.replaceAt(items[index].copy(episode = returnEpisode), items, index)
            }
        }

        fragment.pendingSeekIndex = targetIndex
        fragment.pendingSeekMs = if (resultIsNeedPay) 0L else resultProgress
        fragment.updateItemState(targetIndex, resultPraiseNum, resultIfPraise, resultIfFollow)
        fragment.currentIndex = targetIndex
        // The preloaded index is cleared because the current row has just moved.
        fragment.preloadedIndex = -1
        // The PlayerTask is posted rather than run, so it executes after the RecyclerView has
        // processed pending updates.
        fragment.recyclerView.post(PlayerTask(fragment, targetIndex, 1))
    }

    override fun onError(info: ErrorInfo) {
        // The player's error message, or a default when it is blank, is shown in the empty view.
        fragment.view?.findViewById<TextView>(FeedViewIds.emptyView)?.apply {
            text = info.msg.ifBlank { "Playback failed" }
            visibility = View.VISIBLE
        }
        (fragment.recyclerView.findViewHolderForAdapterPosition(fragment.currentIndex) as? FeedViewHolder)
            ?.setLoadingVisible(false)
    }

    override fun onRenderingStart() {
        // When the first frame renders, the item's controls and loading indicator are hidden.
        fragment.setItemControlsVisible(fragment.currentIndex, false)
        (fragment.recyclerView.findViewHolderForAdapterPosition(fragment.currentIndex) as? FeedViewHolder)
            ?.setLoadingVisible(false)
        fragment.isPaused = false
        fragment.updatePlayIcon()
        fragment.reportEpisodeStart()
    }

    override fun onStateChanged(newState: Int) {
        fragment.playState = newState
        // Only the paused state sets isPaused; every other state clears it.
        fragment.isPaused = (newState == IPlayer.paused)
        fragment.updatePlayIcon()
        fragment.hideCoverIfPlaying()
        if (newState == IPlayer.started) {
            fragment.reportEpisodeStart()
            // The poller is removed before it is posted, so at most one copy stays queued.
            fragment.recyclerView.removeCallbacks(fragment.progressPoller)
            fragment.recyclerView.post(fragment.progressPoller)
        } else {
            // Any state other than started clears backgroundStartMs.
            fragment.backgroundStartMs = 0L
        }
        fragment.updateScreenFlags()
    }
}
