/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.G_2, the player implementation); not served here. d is the context, G the audio-session-id state kept on the playback thread. */
package io.bidmachine.media3.exoplayer;

import android.content.Context;

import io.bidmachine.media3.common.util.BackgroundThreadStateHandler;

public class G_2 {
    public final Context d;
    public final BackgroundThreadStateHandler G;

    public G_2(Context context, BackgroundThreadStateHandler audioSessionIdState) {
        this.d = context;
        this.G = audioSessionIdState;
    }
}
