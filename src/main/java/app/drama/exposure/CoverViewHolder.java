/*
 * Holds one cover item view and remembers the scroll listener attached to its view tree so it can
 * be detached later. It also converts dp to pixels using the screen density.
 */
package app.drama.exposure;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class CoverViewHolder extends RecyclerView.ViewHolder {
    public ImpressionScrollListener scrollListener;

    public CoverViewHolder(View itemView) {
        super(itemView);
    }

    public final void clearScrollListener() {
        ImpressionScrollListener listener = scrollListener;
        if (listener == null) return;
        ViewTreeObserver vto = itemView.getViewTreeObserver();
        // Removing a listener from a dead observer throws IllegalStateException, so removal
        // happens only while the observer is alive. The field is cleared either way, so a second
        // call does nothing.
        if (vto.isAlive()) vto.removeOnScrollChangedListener(listener);
        scrollListener = null;
    }

    public final int dpToPx(int dp) {
        // The cast truncates: 10 dp at density 2.75 gives 27 px, not 28.
        return (int) (dp * itemView.getResources().getDisplayMetrics().density);
    }
}
