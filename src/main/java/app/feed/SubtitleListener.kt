/*
 * Forwards subtitle callbacks from the player to the fragment's subtitle view. Each added external
 * subtitle track is selected immediately, and header, show and hide events are passed through.
 * Nothing is shown while subtitleView is null.
 */
package app.feed

import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer

/**
 * 字幕显示监听器，处理字幕的显示、隐藏和头部设置
 */
internal class SubtitleListener(
    private val player: AliListPlayer,
    private val fragment: ForYouFragment
) : IPlayer.OnSubtitleDisplayListener {

    override fun onSubtitleExtAdded(index: Int, url: String) {
        player.selectExtSubtitle(index, true)
    }

    override fun onSubtitleHeader(index: Int, header: String) {
        fragment.subtitleView?.setVttHeader(header)
    }

    override fun onSubtitleHide(index: Int, timeMS: Long) {
        fragment.subtitleView?.dismiss(timeMS)
    }

    override fun onSubtitleShow(index: Int, timeMs: Long, data: String) {
        fragment.subtitleView?.show(timeMs, data)
    }
}
