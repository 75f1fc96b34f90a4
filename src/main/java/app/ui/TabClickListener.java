/*
 * A click listener that switches the home activity to a bottom tab, with the tab index taken from
 * the kind given at construction.
 */
package app.ui;

import android.view.View;

import com.zenritro.drama.app.module_home.HomeActivity;

public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public TabClickListener(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        // Kind 0 selects tab 0 and kind 1 selects tab 1; every other kind, including negatives,
        // selects tab 2.
        switch (this.kind) {
            case 0:
                HomeActivity.Companion.getClass();
                homeActivity.selectTab(0);
                break;
            case 1:
                HomeActivity.Companion.getClass();
                homeActivity.selectTab(1);
                break;
            default:
                HomeActivity.Companion.getClass();
                homeActivity.selectTab(2);
                break;
        }
    }
}
