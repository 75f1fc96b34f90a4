/*
 * Recomputes the subtitle render area whenever the video's size changes, so subtitle placement
 * follows the area the video actually occupies. It measures the subtitle view's parent and asks
 * the subtitle library for the displayed video size under the player's current scale mode. It then
 * passes that size to the subtitle view.
 */
package app.player;

import android.view.View;
import android.view.ViewParent;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.subtitle.SubTitleBase;
import com.cicada.player.utils.webVtt.VttSubtitleView;
import com.zenritro.drama.app.module_player.PlayerActivity;

/**
 * Called when the video size changes; keeps subtitle rendering in sync with the player aspect ratio.
 */
public final class SubtitleSizeListener implements IPlayer.OnVideoSizeChangedListener {
    public final PlayerActivity activity;

    public final AliListPlayer player;

    public SubtitleSizeListener(AliListPlayer player, PlayerActivity playerActivity) {
        this.activity = playerActivity;
        this.player = player;
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        VttSubtitleView subtitleView = activity.getSubtitleView();
        if (subtitleView != null) {
            ViewParent parent = subtitleView.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            // Falls back to the subtitle view's own size when its parent is not a View.
            View refView = parentView != null ? parentView : subtitleView;
            int containerWidth = refView.getWidth();
            int containerHeight = refView.getHeight();
            // A zero width or height means the container has not been laid out yet. The update is
            // skipped instead of computing from an empty area, and nothing here retries it.
            if (containerWidth > 0 && containerHeight > 0) {
                AliListPlayer listPlayer = player;
                SubTitleBase.VideoDimensions dimensions = SubTitleBase.getVideoDimensionsWhenRenderChanged(
                    width,
                    height,
                    containerWidth,
                    containerHeight,
                    listPlayer.getScaleMode()
                );
                subtitleView.setVideoRenderSize(dimensions.videoDisplayWidth, dimensions.videoDisplayHeight);
            }
        }
    }
}
