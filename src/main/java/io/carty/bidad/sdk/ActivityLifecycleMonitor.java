/*
 * Keeps one process-wide monitor that registers a lifecycle tracker with the application's
 * activity lifecycle callbacks. The monitor holds a concurrent set of ad objects and a soft
 * reference to an activity, and passes itself to the tracker at construction. register needs a
 * non-null context whose application context is an Application, or nothing is registered.
 */
package io.carty.bidad.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** 监听页面生命周期 */
public final class ActivityLifecycleMonitor {
    /**
     * Volatile is what makes the double-checked locking in getInstance work, so another thread
     * never sees a half-built monitor.
     */
    public static volatile ActivityLifecycleMonitor instance;
    public final Set<AdBase> activities;
    public SoftReference<Activity> currentActivity;
    public final ActivityLifecycleTracker lifecycleCallbacks;

    public static ActivityLifecycleMonitor getInstance() {
        if (null == instance) {
            synchronized (ActivityLifecycleMonitor.class) {
                if (null == instance) {
                    instance = new ActivityLifecycleMonitor();
                }
            }
        }
        return instance;
    }

    public ActivityLifecycleMonitor() {
        // Backed by a ConcurrentHashMap, so several threads can add, remove and iterate without
        // extra locking, and the same ad is never held twice.
        activities = Collections.newSetFromMap(new ConcurrentHashMap<AdBase, Boolean>());
        currentActivity = null;
        lifecycleCallbacks = new ActivityLifecycleTracker(this);
    }

    public void register(Context context) {
        if (context != null) {
            try {
                // The application context is cast to Application, and the cast can fail. That
                // failure, and any other, ends in the catch, which only logs, so the callbacks
                // then stay unregistered.
                Application app = (Application) context.getApplicationContext();
                app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                Log.i("ActivityLifecycleMonitor", "init");
            } catch (Throwable e) {
                e.printStackTrace();
                Log.i("ActivityLifecycleMonitor", "init error");
            }
        }
    }
}
