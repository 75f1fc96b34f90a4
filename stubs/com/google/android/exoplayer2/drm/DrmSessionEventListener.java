/*
 * Stand-in for the ExoPlayer/media3 DrmSessionEventListener that an ad SDK bundles (com.google.android.exoplayer2.drm; not
 * served): EventDispatcher.d(dispatcher, listener, state) tells the listener a DRM session was
 * acquired for the dispatcher's window and media period.
 */
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {
    void onDrmSessionAcquired(int windowIndex, Object mediaPeriodId, int state);

    final class EventDispatcher {
        public final int windowIndex;
        public final Object mediaPeriodId;

        public EventDispatcher(int windowIndex, Object mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public static void d(EventDispatcher dispatcher, DrmSessionEventListener listener, int state) {
            listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, state);
        }
    }
}
