/* Stand-in for ExoPlayer 2 (bundled by an ad SDK) (com.google.android.exoplayer2.audio.AudioRendererEventListener); not served here. Hears the audio renderer; EventDispatcher hands each event to the listener on its handler, a being the position-advancing step. */
package com.google.android.exoplayer2.audio;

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

        public static void a(EventDispatcher dispatcher, long playoutStartSystemTimeMs) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioPositionAdvancing(playoutStartSystemTimeMs);
            }
        }
    }
}
