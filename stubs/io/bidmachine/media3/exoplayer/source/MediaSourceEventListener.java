/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener); not served here. Hears media source loads; EventDispatcher carries the window index and period id each event is sent with. */
package io.bidmachine.media3.exoplayer.source;

public interface MediaSourceEventListener {
    default void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    default void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, int retryCount) {
    }

    class EventDispatcher {
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /** Tells one listener that the downstream format changed, with this dispatcher's window and period. */
        public static void e(EventDispatcher dispatcher, MediaLoadData mediaLoadData, MediaSourceEventListener listener) {
            listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData);
        }

        /** Tells one listener that a load started, with this dispatcher's window and period. */
        public static void g(EventDispatcher dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                int retryCount, MediaSourceEventListener listener) {
            listener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData, retryCount);
        }
    }
}
