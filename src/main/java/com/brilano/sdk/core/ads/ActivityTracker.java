/*
 * Tracks the most recently resumed activity in a static weak reference, fed by lifecycle callbacks
 * that init registers on the application. A resume replaces the reference, and a destroy clears it
 * only if it still points at the destroyed activity.
 */
package com.brilano.sdk.core.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the activity in the foreground, the one ads are shown on. Registered once by init. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so a tracked activity can still be garbage-collected, and readers may get null.
     */
    public static volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static boolean registered;

    public static synchronized void init(Context context) {
        // A non-Application context returns without setting the flag, so a later call with the
        // application can still register.
        if (registered || !(context instanceof Application)) {
            return;
        }
        registered = true;
        ((Application) context).registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
