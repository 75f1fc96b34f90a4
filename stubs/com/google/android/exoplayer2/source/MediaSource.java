/*
 * Stand-in for ExoPlayer 2's MediaSource (com.google.android.exoplayer2.source; ExoPlayer 2 is not served): only its MediaPeriodId, the period a media event concerns.
 */
package com.google.android.exoplayer2.source;

public interface MediaSource {
    class MediaPeriodId {
        public final Object periodUid;
        public final long windowSequenceNumber;

        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }
    }
}
