/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.Tracks); not served here. The track groups of the current item. */
package io.bidmachine.media3.common;

import java.util.Collections;
import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());

    private final List<?> groups;

    public Tracks(List<?> groups) {
        this.groups = Collections.unmodifiableList(groups);
    }

    public List<?> getGroups() {
        return groups;
    }

    public boolean isEmpty() {
        return groups.isEmpty();
    }

    /** One track group with its type. */
    public static final class Group {
        public final TrackGroup mediaTrackGroup;

        public Group(TrackGroup mediaTrackGroup) {
            this.mediaTrackGroup = mediaTrackGroup;
        }

        public int getType() {
            return mediaTrackGroup.type;
        }
    }
}
