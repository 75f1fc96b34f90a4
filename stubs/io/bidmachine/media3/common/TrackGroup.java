/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.TrackGroup); not served here. A group of tracks of one type (a C.TRACK_TYPE_* value). */
package io.bidmachine.media3.common;

public final class TrackGroup {
    public final int type;

    public TrackGroup(int type) {
        this.type = type;
    }
}
