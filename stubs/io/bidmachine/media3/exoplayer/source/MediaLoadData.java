/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.MediaLoadData); not served here. What a load delivers: data type, track type and the media time span. */
package io.bidmachine.media3.exoplayer.source;

public final class MediaLoadData {
    public final int dataType;
    public final int trackType;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public MediaLoadData(int dataType, int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
