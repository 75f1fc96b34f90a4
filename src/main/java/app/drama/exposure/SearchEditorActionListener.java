/*
 * Submits the search whenever the input field reports any editor action.
 */
package app.drama.exposure;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenritro.drama.app.module_search.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultMode = SearchActivity.DEFAULT_MODE;
        // Neither actionId nor keyEvent is checked. Returning true marks the action as handled, so
        // the field's default handling does not run.
        activity.submitSearch();
        return true;
    }
}
