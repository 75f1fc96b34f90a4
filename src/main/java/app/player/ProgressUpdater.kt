/*
 * Pushes playback and buffer progress into a page holder. When the current episode is locked, both
 * bars show zero against the episode's UI duration; otherwise they follow the player, and the
 * activity's furthest position and last buffered position are updated along the way.
 */
package app.player

import com.zenritro.drama.app.module_player.PlayerActivity
import kotlin.math.max

class ProgressUpdater(
    private val activity: PlayerActivity,
    private val episodeIndex: Int
) : (PlayerPageHolder) -> Unit {

    override operator fun invoke(holder: PlayerPageHolder) {
        if (activity.isCurrentLocked()) {
            // An episodeIndex outside episodes leaves the holder untouched.
            val episode = activity.episodes.getOrNull(episodeIndex) ?: return

            val totalDurationMs = activity.episodeDurationMsForUi(episode)
            holder.setPlaybackProgress(positionMs = 0L, durationMs = totalDurationMs)
            holder.setBufferedProgress(bufferedMs = 0L, durationMs = totalDurationMs)
        } else {
            // Negative player values are clamped to 0 before use.
            val duration = activity.player.duration.coerceAtLeast(0L)
            val position = activity.player.currentPosition.coerceAtLeast(0L)
            // Only grows: a position of 5,000 followed by 3,000 after a seek back keeps 5,000.
            activity.maxPlayProgress = max(activity.maxPlayProgress, position)
            holder.setPlaybackProgress(positionMs = position, durationMs = duration)

            val bufferedPosition = activity.player.bufferedPosition.coerceAtLeast(0L)
            activity.lastDurationReport = bufferedPosition
            holder.setBufferedProgress(bufferedMs = bufferedPosition, durationMs = duration)

            // Hide the cover once playback in state 3 has passed one second
            if (activity.playerState == 3 && position >= 1000) {
                holder.setCoverVisible(false)
            }
        }
    }
}
