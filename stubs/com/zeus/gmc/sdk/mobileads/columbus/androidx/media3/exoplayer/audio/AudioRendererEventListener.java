/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.audio.AudioRendererEventListener); not served here. Hears the audio renderer; EventDispatcher hands each event to the listener on its handler, k being the position-advancing step. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.audio;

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

        public static void k(EventDispatcher dispatcher, long playoutStartSystemTimeMs) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioPositionAdvancing(playoutStartSystemTimeMs);
            }
        }
    }
}
