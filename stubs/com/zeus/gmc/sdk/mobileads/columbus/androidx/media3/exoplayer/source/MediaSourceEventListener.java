/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaSourceEventListener); not served here. Hears media source loads; EventDispatcher carries the window index and period uid each event is sent with. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source;

public interface MediaSourceEventListener {
    default void onLoadStarted(int windowIndex, Object mediaPeriodUid, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            int retryCount) {
    }

    class EventDispatcher {
        public final int windowIndex;
        public final Object mediaPeriodUid;

        public EventDispatcher(int windowIndex, Object mediaPeriodUid) {
            this.windowIndex = windowIndex;
            this.mediaPeriodUid = mediaPeriodUid;
        }

        /** Tells one listener that a load started, with this dispatcher's window and period. */
        public static void e(EventDispatcher dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                int retryCount, MediaSourceEventListener listener) {
            listener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodUid, loadEventInfo, mediaLoadData, retryCount);
        }
    }
}
