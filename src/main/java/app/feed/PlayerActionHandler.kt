/*
 * Adapts two-argument feed callbacks to the fragment, and the constructor's kind chooses what they
 * do. Kind 0 takes an adapter position and a flag. It stops feed playback, detaches the surface
 * and launches the full player activity through the fragment's result launcher, and
 * PlayerEventHandler.onActivityResult handles what comes back. Any other kind takes a position and
 * a target time. It seeks the current item, resumes playback once the first item has loaded, and
 * reports a drag event while the page is active.
 */
package app.feed

import analytics2.EventTracker
import analytics2.PageType
import android.content.Intent
import ranges.Interpolation
import com.aliyun.player.IPlayer
import app.player.PlayerIntentHelper
import com.zenritro.drama.app.module_player.PlayerActivity

/**
 * Lambda adapter for player action callbacks.
 * Handles: opening the player from a cover click (kind=0), seek completion (other kinds)
 */
class PlayerActionHandler(
    private val owner: ForYouFragment,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The casts throw if a caller passes other types, so kind 0 callers must pass an
                // Int and a Boolean.
                val position = p1 as Int
                val openSheetIntro = p2 as Boolean
                // An out-of-range position returns before any fragment state is changed.
                val item = owner.adapter.items.getOrNull(position) ?: return
                owner.surfaceReady = true
                owner.isPageVisible = false
                owner.setKeepScreenOn(false)
                owner.updateScreenFlags()
                // The position is read before pausePlayback, so it records where the feed was
                // playing.
                val resumePosition = if (owner.player != null) {
                    Interpolation.nonNegative(owner.player!!.currentPosition, 0L)
                } else 0L
                owner.pausePlayback()
                owner.detachSurface()
                val context = owner.requireContext()
                // Without an episode, the item id is sent as vid and 0 as the episode id.
                val targetVid = item.episode?.vid ?: item.id
                val targetEpisodeId = item.episode?.id ?: 0
                val trackingInfo = owner.buildTrackingInfo(position, "点击剧封面跳转播放器")
                val intent = Intent(context, PlayerActivity::class.java)
                    .putExtra("vid", targetVid)
                    .putExtra("episodeId", targetEpisodeId)
                    .putExtra("progressMs", Interpolation.nonNegative(resumePosition, 0L))
                    .putExtra("openEpisodeSheetIntro", openSheetIntro)
                    .putExtra("keyword", "")
                PlayerIntentHelper.putSourceExtras(intent, trackingInfo)
                owner.resultLauncher.launch(intent)
            }
            else -> {
                val position = p1 as Int
                val seekTo = p2 as Long
                if (owner.player == null) return
                // Seeks for any item other than the current one are ignored, because only that
                // item is attached to the player.
                if (position != owner.currentIndex) return
                // The value in lastSeekTimeMs is taken as the drag's starting point before it is
                // cleared below.
                val seekFrom = Interpolation.nonNegative(owner.lastSeekTimeMs, 0L)
                val targetProgress = Interpolation.nonNegative(seekTo, 0L)
                owner.player!!.seekTo(targetProgress, IPlayer.SeekMode.Inaccurate)
                // Playback is resumed only after the first item has loaded, so an early seek just
                // positions the player.
                if (owner.hasLoadedFirst) {
                    owner.player!!.start()
                    owner.isPaused = false
                    owner.updatePlayIcon()
                    owner.hideCoverIfPlaying()
                }
                // When the page is not active, no event is sent, but the drag start is still
                // reset.
                if (!owner.isPageActive()) {
                    owner.lastSeekTimeMs = 0L
                    return
                }
                val ep = owner.feedItems.getOrNull(position)?.episode
                if (ep != null) {
                    val pageType = PageType.FORYOU
                    val promotion = owner.buildTrackingInfo(position, owner.stopMethodLabel)
                    // Moving from 20000 to 45000 ms gives the first label, and an equal target
                    // counts the same way.
                    val direction = if (targetProgress >= seekFrom) "往前拖动" else "往后拖动"
                    EventTracker.track(
                        "EpisodeProgressDrag", pageType, promotion,
                        mapOf(
                            "vid" to ep.vid,
                            "eid" to ep.id,
                            "ep_no" to ep.sort,
                            "unlock_type" to "免费解锁",
                            "is_free_episode" to true,
                            "is_free_drama" to true,
                            "episode_max_no" to owner.getMaxEpisodeNo(position),
                            "keyword" to "",
                            "operation_type" to direction,
                            "before_time" to seekFrom,
                            "after_time" to targetProgress
                        )
                    )
                }
                // Resetting here means the next drag cannot reuse this drag's starting point.
                owner.lastSeekTimeMs = 0L
            }
        }
    }
}
