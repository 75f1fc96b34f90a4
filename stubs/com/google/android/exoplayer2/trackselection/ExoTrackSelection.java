/* Stand-in for ExoPlayer 2's ExoTrackSelection (com.google.android.exoplayer2.trackselection; not served here):
 * a selection of tracks from one track group. Definition names the group and the chosen track indices. */
package com.google.android.exoplayer2.trackselection;

public interface ExoTrackSelection {
    final class Definition {
        public final Object group;
        public final int[] tracks;

        public Definition(Object group, int... tracks) {
            this.group = group;
            this.tracks = tracks;
        }
    }

    /** The index, within the definition's tracks, of the track currently selected. */
    int getSelectedIndex();
}
