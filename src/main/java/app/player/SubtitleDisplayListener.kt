/*
 * Forwards the player's subtitle callbacks to the activity's subtitle view, and selects each
 * external subtitle track as soon as it is added so that it starts producing show and hide
 * callbacks.
 */
package app.player

import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer
import com.cicada.player.utils.webVtt.VttSubtitleView
import com.zenritro.drama.app.module_player.PlayerActivity

internal class SubtitleDisplayListener(
    private val player: AliListPlayer,
    private val activity: PlayerActivity,
) : IPlayer.OnSubtitleDisplayListener {

    override fun onSubtitleExtAdded(trackIndex: Int, url: String) {
        player.selectExtSubtitle(trackIndex, true)
    }

    override fun onSubtitleHeader(trackIndex: Int, header: String) {
        // The view is optional; while it is null, headers, shows and hides are dropped with no
        // queueing.
        activity.subtitleView?.setVttHeader(header)
    }

    override fun onSubtitleHide(trackIndex: Int, position: Long) {
        activity.subtitleView?.dismiss(position)
    }

    override fun onSubtitleShow(trackIndex: Int, position: Long, text: String) {
        activity.subtitleView?.show(position, text)
    }
}
