/*
 * Holds the activity's default view-model creation extras between onCreate and onDestroy (the
 * role of Hilt's SavedStateHandleHolder). The Hilt_* activities set the extras when needsExtras()
 * says none are held and clear them by nulling extras on destroy.
 */
package delegate;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ActivityDelegate {
    public CreationExtras extras;

    public boolean needsExtras() {
        return extras == null;
    }

    public void setExtras(CreationExtras extras) {
        this.extras = extras;
    }
}
