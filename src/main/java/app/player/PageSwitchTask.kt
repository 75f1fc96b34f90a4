/*
 * Runnable that moves the player to the next page after an episode ends, only if the screen is
 * still resumed and still on fromPage when it runs. caseId 0 drives a PlayerActivity's view pager,
 * and any other caseId sets two stop labels on a ForYouFragment, then scrolls its recycler view.
 */
package app.player

import app.feed.ForYouFragment
import com.zenritro.drama.app.module_player.PlayerActivity

class PageSwitchTask(
    val fromPage: Int,
    val toPage: Int,
    val caseId: Int,
    val target: Any?
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val activity = target as PlayerActivity
                // This is checked at run time because the task is posted, so a swipe in between
                // changes currentIndex and cancels the switch.
                if (activity.isResumed && activity.currentIndex == fromPage) {
                    activity.pendingFinish = true
                    activity.viewPager.setCurrentItem(toPage, true)
                }
            }
            else -> {
                val fragment = target as ForYouFragment
                if (fragment.isResumed && fragment.currentIndex == fromPage) {
                    fragment.pendingStopMethod = "本集播放完切换下一集"
                    fragment.stopMethodLabel = "切换下一集"
                    fragment.recyclerView.smoothScrollToPosition(toPage)
                }
            }
        }
    }
}
