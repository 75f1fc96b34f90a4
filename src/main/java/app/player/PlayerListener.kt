/*
 * Turns player callbacks and window-inset changes into PlayerActivity state and updates to the
 * current page's view holder. Completion and state 6 both report the episode and the drama, and
 * completion also posts a PageSwitchTask to the next episode once per index. Rendering start and
 * state changes update the current holder's message, loading and play-button views. State changes
 * also save progress, start or reset the progress ticker and refresh keep-screen-on. Errors go to
 * the current holder through an ActionDispatcher.
 */
package app.player

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import app.dispatch3.ActionDispatcher as ViewHolderAction

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.zenritro.drama.app.module_player.PlayerActivity

class PlayerListener(val activity: PlayerActivity) :
    IPlayer.OnStateChangedListener,
    IPlayer.OnRenderingStartListener,
    IPlayer.OnCompletionListener,
    IPlayer.OnErrorListener,
    OnApplyWindowInsetsListener {

    override fun onCompletion() {
        activity.episodeFinishReported = true
        val episode = activity.episodes.getOrNull(activity.currentIndex)
        if (episode != null) {
            activity.reportEpisodeFinished(episode)
            activity.reportDramaFinished(episode)
        }
        // The finish reports above are sent even when the activity is not resumed, and only the
        // auto-advance is skipped.
        if (activity.isResumed == false || activity.viewPager == null) {
            return
        }
        val idx = activity.currentIndex
        // The idx >= lastIndex check stops on the last episode. With 10 episodes lastIndex is 9,
        // so finishing index 9 does not advance, while finishing index 8 switches to 9.
        if (idx == -1 || activity.episodes.isEmpty() || idx >= activity.episodes.lastIndex) {
            return
        }
        // If a second completion arrives for the same index, this check stops it from posting a
        // duplicate page switch.
        if (activity.lastReportedIndex == idx) {
            return
        }
        activity.lastReportedIndex = idx
        val target = idx + 1
        // The switch is posted, not run now, and PageSwitchTask checks resume state and index
        // again when it runs.
        activity.viewPager.post(PageSwitchTask(fromPage = idx, toPage = target, caseId = 0, target = activity))
    }

    override fun onError(errorInfo: ErrorInfo?) {
        activity.withCurrentHolder(ViewHolderAction(errorInfo, 1))
    }

    override fun onRenderingStart() {
        val idx = activity.currentIndex
        if (idx != -1) {
            (activity.pagerRecyclerView.findViewHolderForAdapterPosition(idx) as? PlayerPageHolder)?.messageView?.setText("")
        }
        if (activity.isCurrentLocked() == false) {
            activity.setHolderActive(activity.currentIndex, active = false)
        }
        val loadingIdx = activity.currentIndex
        if (loadingIdx != -1) {
            (activity.pagerRecyclerView.findViewHolderForAdapterPosition(loadingIdx) as? PlayerPageHolder)?.setLoadingVisible(false)
        }
        // Rendering has started, so the user-pause flag is cleared and the current page's button
        // is updated with a not-paused value.
        activity.isPausedByUser = false
        val btnIdx = activity.currentIndex
        if (btnIdx != -1) {
            (activity.pagerRecyclerView.findViewHolderForAdapterPosition(btnIdx) as? PlayerPageHolder)?.updatePlayButton(false)
        }
        activity.reportEpisodePlayStart()
    }

    override fun onStateChanged(newState: Int) {
        activity.playerState = newState
        // In state 3 playback is paused at once while an ad is pending or a hot-start ad is
        // showing.
        if (newState == 3 && (activity.adPending || activity.hotStartAdShowing)) {
            activity.pausePlayback(false)
        }
        when (newState) {
            // State 6 repeats the finish reporting of onCompletion but does not auto-advance.
            6 -> {
                activity.episodeFinishReported = true
                val done = activity.episodes.getOrNull(activity.currentIndex)
                if (done != null) {
                    activity.reportEpisodeFinished(done)
                    activity.reportDramaFinished(done)
                }
                Unit
            }
            else -> Unit
        }
        // This flag is recomputed on every state change, so only state 4 leaves it true.
        activity.isPausedByUser = newState == 4
        val syncIdx = activity.currentIndex
        if (syncIdx != -1) {
            (activity.pagerRecyclerView.findViewHolderForAdapterPosition(syncIdx) as? PlayerPageHolder)?.updatePlayButton(activity.isPausedByUser)
        }
        activity.saveProgressIfNeeded()
        if (newState == 3) {
            activity.reportEpisodePlayStart()
            // Only state 3 posts progressTicker. Every other state zeroes lastTickTime.
            activity.viewPager.post(activity.progressTicker)
        } else {
            activity.lastTickTime = 0L
        }
        activity.updateKeepScreenOn()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Bottom inset of the navigation bars
        val barBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // The bottom padding uses the navigation bar inset only when F returns true for it, and is
        // 0 otherwise.
        val bottom = if (com.bumptech.glide.F(activity, barBottom)) {
            barBottom
        } else {
            0
        }
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        // The insets are returned unchanged, not consumed, so child views still receive them.
        return insets
    }
}
