/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.trackselection.TrackSelector); not served here. Chooses the tracks a player renders and tells its listener when an earlier choice no longer holds. */
package io.bidmachine.media3.exoplayer.trackselection;

import android.content.Context;

public abstract class TrackSelector {
    private InvalidationListener listener;

    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    public interface Factory {
        TrackSelector createTrackSelector(Context context);
    }

    public void init(InvalidationListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    protected final void invalidate() {
        if (listener != null) {
            listener.onTrackSelectionsInvalidated();
        }
    }
}
