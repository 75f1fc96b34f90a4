/*
 * MediaPlayer completion listener that dispatches to one of two targets, held as a plain Object
 * and cast only when playback completes.
 */
package app.ads.ui;

import android.media.MediaPlayer;

import com.inmobi.media.wn;

import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;
    public final Object target;

    public MediaCompletionListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Action 0 casts target to CTMediaView and any other action casts it to wn, so a
        // mismatched target and action throw ClassCastException here.
        switch (action) {
            case 0:
                ((CTMediaView) target).onVideoCompletion(mediaPlayer);
                return;
            default:
                wn.a((wn) target, mediaPlayer);
                return;
        }
    }
}
