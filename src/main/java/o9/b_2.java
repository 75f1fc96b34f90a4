/*
 * Own-tree name for Hilt's ActivityComponentManager: builds one activity component per activity,
 * on first use, from the application's singleton component. b() hands out the holder of the
 * activity's view-model creation extras.
 */
package o9;

import android.app.Activity;

import activity.ActivityDelegate;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.ActivityComponentImpl;
import di.AppComponentImpl;

public class b_2 extends ActivityComponentManager implements q9.b_2 {
    private final Object holderLock = new Object();
    private volatile ActivityDelegate holder;

    public b_2(Activity activity) {
        super(activity);
    }

    @Override
    protected Object createComponent() {
        // The application is the Hilt_YourDramaApp that owns the singleton component.
        AppComponentImpl appComponent = (AppComponentImpl)
                ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
        return new ActivityComponentImpl(appComponent, activity);
    }

    public ActivityDelegate b() {
        if (holder == null) {
            synchronized (holderLock) {
                if (holder == null) {
                    holder = new ActivityDelegate();
                }
            }
        }
        return holder;
    }
}
