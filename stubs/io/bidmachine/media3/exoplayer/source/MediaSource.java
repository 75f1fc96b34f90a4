/*
 * Stand-in for the media3 MediaSource that BidMachine bundles (io.bidmachine.media3.exoplayer
 * .source; not served): only its MediaPeriodId (the period's uid and window sequence number).
 */
package io.bidmachine.media3.exoplayer.source;

public interface MediaSource {
    final class MediaPeriodId {
        public final Object periodUid;
        public final long windowSequenceNumber;

        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }
    }
}
