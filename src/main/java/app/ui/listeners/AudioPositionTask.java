/*
 * Runnable that delivers one stored playback position to one of nine receivers, chosen by kind.
 * Cases 0 to 7 each cast target to a fixed type and call its position method or a static helper
 * taking it; any other kind goes to the default preload source. Since target is untyped, kind and
 * target type must match when built, or the cast throws ClassCastException at run time.
 */
package app.ui.listeners;

import app.audio.AudioEventDispatcher;
import app.dispatch4.AudioRendererListener;
import util.BuildVersion;
import app.player.PlayerSession;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.ironsource.Va_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import io.carty.bidad.sdk.b1_2;
import io.carty.bidad.sdk.internal.adverts.ui.CTFullScreenAdActivity;

public final class AudioPositionTask implements Runnable {

    public final int kind;

    public final Object target;

    public final long position;

    /**
     * Argument order is target, position, kind, unlike the field order.
     */
    public AudioPositionTask(Object o, long j, int i) {
        this.kind = i;
        this.target = o;
        this.position = j;
    }

    @Override
    public void run() {
        // Each case returns right after its single call; no case falls through.
        switch (kind) {
            case 0:
                ((b1_2) target).b(position);
                return;
            case 1:
                ((CTFullScreenAdActivity) target).onPlayPosition(position);
                return;
            case 2:
                // Case 2 reaches the listener through the dispatcher's session, cast to
                // PlayerSession, then its player's audioListener, cast to AudioRendererListener; a
                // mismatch at either step throws.
                AudioEventDispatcher audioEventDispatcher = (AudioEventDispatcher) this.target;
                // null check on the dispatcher
                audioEventDispatcher.getClass();
                final int i = BuildVersion.SDK_INT;

                ((AudioRendererListener) ((PlayerSession) audioEventDispatcher.session).player.audioListener).onAudioPositionAdvancing(position);
                return;
            case 3:
                // Cases 3, 5 and 7 use static helpers of three separate
                // AudioRendererEventListener.EventDispatcher classes from different packages; the
                // target must be of the one named in its case.
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, this.position);
                return;
            case 4:
                Va_2.u((Va_2) this.target, this.position);
                return;
            case 5:
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.k((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.target, this.position);
                return;
            case 6:
                // Case 6 and the default both go to a PreloadMediaSource, each from a different
                // package.
                PreloadMediaSource.c((PreloadMediaSource) this.target, this.position);
                return;
            case 7:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.h((io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.target, this.position);
                return;
            default:
                // Reached for kind 8 and any value outside 0 to 7.
                io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource.e((io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource) this.target, this.position);
                return;
        }
    }

}
