/*
 * Routes callbacks from the player screen back into PlayerActivity. The fixed callSite picks one
 * of six behaviours and also decides which type p1 must have. Site 0 resets a PlayerPageHolder to
 * a stopped, covered state with zeroed progress. Site 1 applies a chosen TrackRow and site 2
 * applies a playback speed; both then send an EpisodeSetting event built from the current episode.
 * Sites 3, 4 and any other value take a UserInfo and may refresh the current episode through the
 * view model, and site 4 also records a PayResult. Every branch looks up the current episode with
 * getOrNull, so an out-of-range currentIndex skips the episode work.
 */
package app.player

import android.view.View
import app.episode.ui.TrackRow
import analytics2.EventTracker
import com.zenritro.drama.app.lib_common.model.UserInfo
import com.zenritro.drama.app.module_player.PlayerActivity

class PlayerActionHandler(
    val activity: PlayerActivity,
    val callSite: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts p1 to the type its callSite expects, so a mismatched argument fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (callSite) {
            0 -> {
                val holder = p1 as PlayerPageHolder
                // Hides the activity's shared texture view and shows this page's cover, with the
                // paused icon and no loading indicator.
                activity.textureView?.visibility = View.INVISIBLE
                holder.setCoverVisible(visible = true)
                holder.updatePlayButton(playing = false)
                holder.setLoadingVisible(visible = false)
                val episode = activity.episodes.getOrNull(activity.currentIndex)
                if (episode != null) {
                    val duration = episode.duration
                    // Values below 1,000,000 are taken as seconds, larger ones as milliseconds.
                    val durationMs = when {
                        // A non-positive duration gives 0, which leaves both bars at zero or
                        // unchanged in the holder. For example, 90 becomes 90,000 ms, while
                        // 1,500,000 is kept as is.
                        duration <= 0 -> 0L
                        duration >= 1000000 -> duration.toLong()
                        else -> duration * 1000L
                    }
                    holder.setPlaybackProgress(positionMs = 0L, durationMs = durationMs)
                    holder.setBufferedProgress(bufferedMs = 0L, durationMs = durationMs)
                }
                Unit
            }
            1 -> {
                val track = p1 as TrackRow
                // The label is stored on the activity before it is passed to the adapter, so both
                // hold the same value.
                activity.qualityLabel = track.label
                activity.player.selectTrack(track.trackId, true)
                activity.pageAdapter.setQualityLabel(activity.qualityLabel)
                val episode = activity.episodes.getOrNull(activity.currentIndex)
                if (episode != null) {
                    // The event index is 1-based, so currentIndex 0 is sent as 1.
                    val props = PlayerActivity.jsonToMap(
                        activity.buildEpisodeEventJson(
                            episode = episode,
                            index = (activity.currentIndex + 1).coerceAtLeast(1),
                            moduleName = "切换下一集",
                            keyword = ""
                        )
                    )
                    // operation_type and the chosen label are added on top of the shared episode
                    // properties before the event is sent.
                    props["operation_type"] = "\u753b\u8d28"
                    props["quality"] = track.label
                    EventTracker.track("EpisodeSetting", properties = props)
                }
                Unit
            }
            2 -> {
                val speed = p1 as Double
                activity.playbackSpeed = speed
                // The speed is stored on the activity and the adapter in every case, but it is
                // pushed to the player only once isPlayerInitialized reports true.
                if (activity.isPlayerInitialized()) {
                    activity.player.setSpeed(speed.toFloat())
                }
                activity.pageAdapter.setPlaybackSpeed(speed)
                val episode = activity.episodes.getOrNull(activity.currentIndex)
                if (episode != null) {
                    val props = PlayerActivity.jsonToMap(
                        activity.buildEpisodeEventJson(
                            episode = episode,
                            index = (activity.currentIndex + 1).coerceAtLeast(1),
                            moduleName = "切换下一集",
                            keyword = ""
                        )
                    )
                    props["operation_type"] = "\u500d\u901f"
                    props["speed"] = "${speed}x"
                    EventTracker.track("EpisodeSetting", properties = props)
                }
                Unit
            }
            3 -> {
                // Only a VIP user (isVip == 1) triggers a refresh. Any other user, or a missing
                // current episode, returns early.
                if ((p1 as UserInfo).isVip != 1) return
                val current = activity.episodes.getOrNull(activity.currentIndex) ?: return
                activity.viewModel.refreshEpisode(current.id)
            }
            4 -> {
                if ((p1 as UserInfo).isVip != 1) return
                // After a VIP payment, the recharge sheet is closed, the current episode is
                // refreshed, and a successful PayResult is recorded.
                activity.rechargeSheet?.dismiss()
                val episode = activity.episodes.getOrNull(activity.currentIndex)
                if (episode != null) {
                    activity.viewModel.refreshEpisode(episode.id)
                }
                val vm = activity.viewModel
                val payMethod = activity.payMethod
                // order_id is taken from subtitleKey, and third_party_method is sent as an empty
                // string when payMethod is null.
                activity.addProperties(
                    mapOf(
                        "is_success" to true,
                        "order_id" to activity.subtitleKey,
                        "is_third_party" to vm.shouldShowPackages(),
                        "third_party_method" to (payMethod?.payMethod ?: "")
                    ),
                    "PayResult"
                )
            }
            else -> {
                // The reverse of site 3: the episode is refreshed only when isVip is exactly 0.
                if ((p1 as UserInfo).isVip != 0) return
                val episode = activity.episodes.getOrNull(activity.currentIndex) ?: return
                activity.viewModel.refreshEpisode(episode.id)
            }
        }
    }
}
