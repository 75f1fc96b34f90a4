/*
 * Listens to the list player it was given. On completion it reports the finished episode and,
 * while the fragment is resumed, queues a switch to the next feed item. On prepare it resets the
 * playback speed and subtitles and applies any pending seek, then pauses or starts playback
 * depending on the fragment's state.
 */
package app.feed

import app.player.PageSwitchTask
import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer

class PlayerCallbacks(
    private val host: ForYouFragment,
    private val player: AliListPlayer
) : IPlayer.OnPreparedListener,
    IPlayer.OnCompletionListener {
    override fun onCompletion() {
        val feedItems = host.feedItems
        // The finished item is the current one. With no current item nothing is reported.
        val completedEpisode = feedItems.getOrNull(host.currentIndex)
        val episode = completedEpisode?.episode
        if (episode != null) {
            host.reportEpisodeFinished(episode.vid, episode.id, episode.sort)
        }
        if (host.isResumed && host.recyclerView != null) {
            val currentIndex = host.currentIndex
            if (currentIndex == -1 || host.feedItems.isEmpty()) {
                return
            }
            val lastIndex = host.feedItems.lastIndex
            // No switch is posted after the last item, and lastNotifyIndex keeps a second
            // completion for the same index from posting another one; with 5 items, index 4
            // completes with no switch.
            if (currentIndex < lastIndex && host.lastNotifyIndex != currentIndex) {
                host.lastNotifyIndex = currentIndex
                // Posted, so the switch runs later on the UI thread instead of inside the player
                // callback.
                host.recyclerView.post(
                    PageSwitchTask(currentIndex, currentIndex + 1, 1, host)
                )
            }
        }
    }

    override fun onPrepared() {
        val options = player
        options.speed = 1f
        options.selectTrack(-1)
        val currentPlayUrl = host.currentPlayUrl
        if (currentPlayUrl.isBlank()) {
            host.subtitleView?.clearAll()
        } else {
            host.subtitleView?.clearAll()
            options.addExtSubtitle(currentPlayUrl)
        }
        // The pending seek is applied before any start below, so playback begins from it.
        host.applyPendingSeek()
        // When backgroundPlayEnabled is set, the prepared item is paused and the icon updated;
        // otherwise playback starts only if the fragment is resumed and not marked paused.
        if (host.backgroundPlayEnabled) {
            host.player.pause()
            host.isPaused = true
            host.updatePlayIcon()
        } else if (host.isResumed) {
            if (!host.isPaused && host.playState != 6) {
                options.start()
            }
        }
    }
}
