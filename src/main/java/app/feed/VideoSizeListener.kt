package app.feed

import android.view.View
import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer
import com.aliyun.subtitle.SubTitleBase

/**
 * Keeps the feed's subtitle view sized to the picture actually shown: on each video size change
 * it works out the displayed area in the subtitle view's container under the player's scale mode.
 */
class VideoSizeListener(
    private val fragment: ForYouFragment,
    private val player: AliListPlayer
) : IPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(width: Int, height: Int) {
        val subtitleView = fragment.subtitleView ?: return
        val container = subtitleView.parent as? View ?: subtitleView
        // Before layout the container has no size; a later size change applies it.
        if (container.width <= 0 || container.height <= 0) return
        val dimensions = SubTitleBase.getVideoDimensionsWhenRenderChanged(
            width, height, container.width, container.height, player.scaleMode
        )
        subtitleView.setVideoRenderSize(dimensions.videoDisplayWidth, dimensions.videoDisplayHeight)
    }
}
