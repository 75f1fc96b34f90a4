/* Stand-in for ExoPlayer 2's TrackSelectionUtil (not served here): AdaptiveTrackSelectionFactory makes the
 * selection for one definition. */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionUtil {
    private TrackSelectionUtil() {
    }

    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
    }
}
