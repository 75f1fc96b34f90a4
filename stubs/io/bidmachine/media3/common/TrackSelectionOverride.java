/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.TrackSelectionOverride); not served here. Forces the selection of the given tracks of one group. */
package io.bidmachine.media3.common;

import java.util.List;

public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final List<Integer> trackIndices;

    public TrackSelectionOverride(TrackGroup mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }

    public int getType() {
        return mediaTrackGroup.type;
    }
}
