package app.player

import com.zenritro.drama.app.module_player.PlayerActivity

/**
 * Runs every 250 ms while the player is in state 3 (started): moves the current page's seek and
 * buffer bars (ProgressUpdater) and counts watch time (tickWatchDuration, which reports every
 * 10 s). It stops by itself in any other state; PlayerListener posts it again on state 3.
 */
class ProgressTicker(private val activity: PlayerActivity) : Runnable {
    override fun run() {
        activity.viewPager.removeCallbacks(this)
        if (!activity.isPlayerInitialized() || activity.playerState != 3) {
            activity.stopWatchDurationTick()
            return
        }
        if (activity.currentIndex != -1) {
            activity.withCurrentHolder(ProgressUpdater(activity, activity.currentIndex))
        }
        activity.tickWatchDuration()
        activity.viewPager.postDelayed(this, 250L)
    }
}
