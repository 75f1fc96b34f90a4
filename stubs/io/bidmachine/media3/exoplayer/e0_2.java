/*
 * Stand-in for an obfuscated media3 player internal that BidMachine bundles
 * (io.bidmachine.media3.exoplayer.e0_2; not served): Y.h is the DRM event listener of its
 * media source list.
 */
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.exoplayer.source.MediaSource;

public class e0_2 {
    public interface DrmListener {
        void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state);

        /** A load of the source list started (its media-source events reach the same listener). */
        default void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                io.bidmachine.media3.exoplayer.source.LoadEventInfo loadEventInfo,
                io.bidmachine.media3.exoplayer.source.MediaLoadData mediaLoadData, int retryCount) {
        }
    }

    public static final class Holder {
        public DrmListener h;
    }

    public final Holder Y = new Holder();
}
