/*
 * Video size listener that forwards the player, width and height to one of three targets, stored
 * as an untyped Object and cast according to action.
 */
package app.ads.ui;

import android.media.MediaPlayer;

import com.inmobi.media.ce;
import com.inmobi.media.pc_2;

import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int action;
    public final Object target;

    public VideoSizeChangedListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // 0 casts target to CTMediaView, 1 casts it to ce, and anything else casts it to pc_2; if
        // the target does not match the action, the cast throws when the size changes.
        switch (action) {
            case 0:
                ((CTMediaView) target).onVideoSizeChanged(mediaPlayer, width, height);
                break;
            case 1:
                ce.a((ce) target, mediaPlayer, width, height);
                break;
            default:
                pc_2.a((pc_2) target, mediaPlayer, width, height);
                break;
        }
    }
}
