/*
 * Tracks ViewPager2 drag state in a shared BooleanRef. On each page selection it scrolls the
 * activity, records a switch reason and label, clears the seek and finish flags, and may notify
 * ads and start a session report. The reason comes from flags set before the switch, so they must
 * be read before being cleared.
 */
package app.player

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.player2.reportUserSession
import com.zenritro.drama.app.module_player.PlayerActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PlayerPageChangeListener(
    val scrolling: Ref.BooleanRef,
    val activity: PlayerActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // SETTLING leaves the flag unchanged, so a drag stays marked until the pager is idle.
            ViewPager2.SCROLL_STATE_DRAGGING -> scrolling.element = true
            ViewPager2.SCROLL_STATE_IDLE -> scrolling.element = false
        }
    }

    override fun onPageSelected(position: Int) {
        activity.scrollToPage(position)
        // Record why the episode was switched
        val prevIndex = activity.currentIndex
        if (prevIndex != -1 && prevIndex != position) {
            // A finished episode takes priority over a list pick, which takes priority over a
            // backward drag. Anything else, including forward drags and programmatic jumps, counts
            // as next.
            when {
                activity.pendingFinish -> {
                    activity.pendingSwitchReason = "本集播放完切换下一集"
                    activity.pendingSwitchLabel = "切换下一集"
                }
                activity.seekInProgress -> {
                    activity.pendingSwitchReason = "List中切换集"
                    activity.pendingSwitchLabel = "点击集序号"
                }
                scrolling.element && position < prevIndex -> {
                    activity.pendingSwitchReason = "滑动切换到上一集"
                    activity.pendingSwitchLabel = "切换上一集"
                }
                else -> {
                    activity.pendingSwitchReason = "滑动切换到下一集"
                    activity.pendingSwitchLabel = "切换下一集"
                }
            }
        }
        // Captured before the flags reset, so a switch with no drag, seek or finish does not
        // notify ads.
        val manualSwitch = scrolling.element || activity.seekInProgress || activity.pendingFinish
        activity.seekInProgress = false
        activity.pendingFinish = false
        if (manualSwitch && activity.currentIndex != -1 && activity.currentIndex != position) {
            activity.onEpisodeSwitchedForAds()
        }
        // Launch the view model's follow-up when the selected episode is the one it tracks
        activity.episodes.getOrNull(position)?.let { ep ->
            val vm = activity.viewModel
            val newEpId = ep.sort
            val dramaValid = vm.dramaId > 0
            val pos = vm.selectedEpisodeId
            // Requires a positive drama id and episode id, and sort must equal it, e.g. sort 5
            // with selectedEpisodeId 5.
            val isSlideSwitch = dramaValid && pos > 0 && newEpId == pos
            if (isSlideSwitch) {
                vm.viewModelScope.launch { app.player2.reportUserSession(vm) }
            }
        }
    }
}
