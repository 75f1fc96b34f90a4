/* Stand-in for ExoPlayer 2 (bundled by an ad SDK) (com.google.android.exoplayer2.Tracks); not served here. The track groups of the current item. */
package com.google.android.exoplayer2;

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
}
