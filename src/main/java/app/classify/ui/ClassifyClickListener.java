/*
 * Handles clicks for several views of the classify fragment with one listener class, choosing the
 * behaviour from the action code fixed at construction. Codes 0 and 3 open the item held in the
 * view model's recent-floating state, and codes 1 and 2 dismiss that floating state. Any other
 * code records a search-entrance analytics event and then starts the search screen. Every branch
 * reads the fragment's view model at click time, so a click acts on the current state rather than
 * on state captured when the listener was made.
 */
package app.classify.ui;

import android.content.Intent;
import android.view.View;

import analytics2.EventTracker;
import analytics2.PageType;

import com.zenritro.drama.app.module_classify.model.RecentFloatingState;
import com.zenritro.drama.app.module_classify.model.RecentWatchItem;
import com.zenritro.drama.app.module_search.SearchActivity;

import java.util.concurrent.ExecutorService;

public final class ClassifyClickListener implements View.OnClickListener
{
    /**
     * Chooses the branch in onClick; any value outside 0 to 3 falls through to the search branch.
     */
    public final int action;
    public final ClassifyFragment fragment;
    
    public ClassifyClickListener(final ClassifyFragment fragment, final int i) {
        this.action = i;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final ClassifyFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                final RecentWatchItem item = fragment.getViewModel2().getFloatingState().getValue().getItem();
                if (item != null) {
                    fragment.openRecentWatch(item);
                }
                return;
            }
            case 1: {
                fragment.getViewModel2().dismissRecentFloating();
                return;
            }
            case 2: {
                fragment.getViewModel2().dismissRecentFloating();
                return;
            }
            case 3: {
                final RecentWatchItem item2 = fragment.getViewModel2().getFloatingState().getValue().getItem();
                if (item2 != null) {
                    fragment.openRecentWatch(item2);
                }
                return;
            }
            default: {
                final ExecutorService executor = EventTracker.executor;
                EventTracker.track("SearchEntranceClick", PageType.HOME, null, com.applovin.impl.C_2.v("location", "\u9996\u9875"), new analytics2.TrackOptions());
                fragment.startActivity(new Intent(fragment.requireContext(), SearchActivity.class));
                return;
            }
        }
    }
}
