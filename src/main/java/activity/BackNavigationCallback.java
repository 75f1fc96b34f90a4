package activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Own-tree name for androidx.activity.OnBackPressedCallback: a back handler added to the
 * activity's OnBackPressedDispatcher, enabled or not from the start.
 */
public abstract class BackNavigationCallback extends OnBackPressedCallback {
    public BackNavigationCallback(boolean enabled) {
        super(enabled);
    }
}
