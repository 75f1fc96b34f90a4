/*
 * The activity component manager under the name most Hilt_* activities use; the same manager as
 * o9.b_2, with getDelegate() for its holder of view-model creation extras.
 */
package managers;

import android.app.Activity;

import components.GeneratedComponentOwner;

import delegate.ActivityDelegate;

public class ComponentManager extends o9.b_2 implements GeneratedComponentOwner {
    public ComponentManager(Activity activity) {
        super(activity);
    }

    public ActivityDelegate getDelegate() {
        return b();
    }
}
