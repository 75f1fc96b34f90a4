/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector); not served here. The track selector a player makes by default for a context. */
package io.bidmachine.media3.exoplayer.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends TrackSelector {
    private final Context context;

    public DefaultTrackSelector(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
