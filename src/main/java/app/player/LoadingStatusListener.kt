/*
 * Relays the player's buffering callbacks to the activity: it shows the page's loading indicator
 * when buffering starts, refreshes the buffered-progress display while it runs, and on end reports
 * a PlayLagging event with the stall length before hiding the indicator. The activity's
 * watchDurationAccumMs carries the start time between callbacks, and 0 means no stall is being
 * timed.
 */
package app.player

import analytics2.EventTracker
import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer
import com.zenritro.drama.app.module_player.PlayerActivity

internal class LoadingStatusListener(
    private val player: AliListPlayer,
    private val activity: PlayerActivity,
) : IPlayer.OnLoadingStatusListener {

    override fun onLoadingBegin() {
        // Marks the stall start; onLoadingEnd treats 0 as no stall in progress.
        activity.watchDurationAccumMs = System.currentTimeMillis()
        activity.withCurrentHolder(ConfigBlock(0))
    }

    override fun onLoadingProgress(percent: Int, speed: Float) {
        // Stores the buffered position, clamped to at least 0, on the activity first, because
        // PositionUpdateBlock reads it when it runs rather than when it is created.
        activity.lastDurationReport = activity.player.bufferedPosition.coerceAtLeast(0L)
        val dur = activity.player.duration.coerceAtLeast(0L)
        activity.withCurrentHolder(PositionUpdateBlock(activity, dur))
    }

    override fun onLoadingEnd() {
        // With no recorded start there is no event, but the indicator is still hidden below.
        if (activity.watchDurationAccumMs > 0) {
            val elapsed = System.currentTimeMillis() - activity.watchDurationAccumMs
            // Reset so that a second end without a new begin sends no duplicate event.
            activity.watchDurationAccumMs = 0L
            // Clamped to 0 in case the wall clock moved backwards during the stall.
            val dispatch = elapsed.coerceAtLeast(0L)
            // With no current page there is no event, but loading is still hidden.
            val ep = activity.episodes.getOrNull(activity.currentIndex)
            if (ep != null) {
                // lagging_ms is capped at Int.MAX_VALUE before the Int conversion, so 3000000000
                // ms is sent as 2147483647 instead of wrapping to a negative value.
                EventTracker.track(
                    "PlayLagging",
                    properties = mapOf(
                        "vid" to ep.vid,
                        "eid" to ep.id,
                        "ep_no" to ep.sort,
                        "lagging_ms" to dispatch.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
                    ),
                )
            }
        }
        activity.withCurrentHolder(ConfigBlock(1))
    }
}
