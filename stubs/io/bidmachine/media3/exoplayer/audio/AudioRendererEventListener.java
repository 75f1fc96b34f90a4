/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener); not served here. Hears the audio renderer; EventDispatcher hands each event to the listener on its handler, h being the position-advancing step. */
package io.bidmachine.media3.exoplayer.audio;

import android.os.Handler;

public interface AudioRendererEventListener {
    default void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
    }

    final class EventDispatcher {
        public final Handler handler;
        public final AudioRendererEventListener listener;

        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public static void h(EventDispatcher dispatcher, long playoutStartSystemTimeMs) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioPositionAdvancing(playoutStartSystemTimeMs);
            }
        }
    }
}
