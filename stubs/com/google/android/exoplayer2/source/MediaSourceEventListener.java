/*
 * Stand-in for ExoPlayer 2's MediaSourceEventListener (com.google.android.exoplayer2.source; ExoPlayer 2 is not served): the downstream format callback, and the EventDispatcher of one window whose d() hands the event to a listener.
 */
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    class EventDispatcher {
        public final int windowIndex;

        public EventDispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        public static void d(EventDispatcher dispatcher, MediaSourceEventListener listener,
                MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            listener.onDownstreamFormatChanged(dispatcher.windowIndex, mediaPeriodId, mediaLoadData);
        }
    }
}
