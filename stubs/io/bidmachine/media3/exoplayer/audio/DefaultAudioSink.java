/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.audio.DefaultAudioSink); not served here. a releases an AudioTrack off the playback thread and then tells the listener on its handler. */
package io.bidmachine.media3.exoplayer.audio;

import android.media.AudioTrack;
import android.os.Handler;

public class DefaultAudioSink {
    public static void a(AudioTrack audioTrack, AudioSink.Listener listener, Handler handler, AudioSink.AudioTrackConfig config) {
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            if (listener != null && handler != null && handler.getLooper().getThread().isAlive()) {
                handler.post(() -> listener.onAudioTrackReleased(config));
            }
        }
    }

    /** Set while the sink waits for its released AudioTrack to finish going away. */
    protected boolean releasePending;

    /** The task run once an AudioTrack release has finished: the sink no longer waits for it. */
    public static void c(DefaultAudioSink sink) {
        sink.releasePending = false;
    }
}
