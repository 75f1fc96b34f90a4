package viewevent;

import android.view.View;

/**
 * Own-tree name for androidx.core's AccessibilityViewCommand: performs an accessibility action
 * on a view and tells whether it was handled.
 */
public interface MediaEventListener {
    boolean perform(View view, MediaViewEvent event);
}
