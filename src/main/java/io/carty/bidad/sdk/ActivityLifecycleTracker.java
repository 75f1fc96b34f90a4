/*
 * Forwards Android activity lifecycle callbacks to the ads held in the monitor's set. Each ad is
 * matched to an activity by comparing its stored class name with the activity's runtime class
 * name. On pause and resume, each matching ad's state is paused or resumed through the
 * AdStateManager singleton. On destroy, each matching ad is destroyed. Every resume also records
 * the resumed activity as the monitor's current activity.
 */
package io.carty.bidad.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.Set;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared monitor: its ad set is read by every callback, and its current-activity reference is
     * written on each resume.
     */
    public final ActivityLifecycleMonitor registry;

    public ActivityLifecycleTracker(final ActivityLifecycleMonitor registry) {
        this.registry = registry;
    }

    @Override
    public final void onActivityCreated(final Activity activity,
                                        final Bundle savedInstanceState) {
        for (AdBase ad : (Set<AdBase>) registry.activities) {
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        for (AdBase ad : (Set<AdBase>) registry.activities) {
            // Null entries in the set are skipped rather than failing the whole pass.
            if (ad == null) {
                continue;
            }
            // An ad with a null or empty class name never matches, and neither does a null
            // activity; the match uses the full class name, so two activities with the same simple
            // name in different packages are kept apart.
            if (!TextUtils.isEmpty(ad.activityClassName) && activity != null && ad.activityClassName.equals(activity.getClass().getName())) {
                // Each destroy is caught on its own, so one ad throwing does not stop the
                // remaining matching ads from being destroyed.
                try {
                    ad.destroy();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        for (AdBase ad : (Set<AdBase>) registry.activities) {
            if (ad == null) {
                continue;
            }
            if (!TextUtils.isEmpty(ad.activityClassName) && activity != null && ad.activityClassName.equals(activity.getClass().getName())) {
                // Precondition: a matching ad must be a BaseAdImpl, or the cast throws out of the
                // lifecycle callback.
                BaseAdImpl baseAd = (BaseAdImpl) ad;
                String message = baseAd.logTag + " pause";
                if (CartyLog.isLogEnabled()) {
                    Log.i("CTBaseAdImpl", message);
                }
                AdStateManager stateManager = AdStateManager.getInstance();
                AdState state = baseAd.getAdState();
                stateManager.pause(state);
            }
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        for (AdBase ad : (Set<AdBase>) registry.activities) {
            if (ad == null) {
                continue;
            }
            if (!TextUtils.isEmpty(ad.activityClassName) && activity != null && ad.activityClassName.equals(activity.getClass().getName())) {
                BaseAdImpl baseAd = (BaseAdImpl) ad;
                String message = baseAd.logTag + " resume";
                if (CartyLog.isLogEnabled()) {
                    Log.i("CTBaseAdImpl", message);
                }
                AdStateManager stateManager = AdStateManager.getInstance();
                AdState state = baseAd.getAdState();
                stateManager.resume(state);
            }
        }

        // Set after the loop on every resume, whether or not any ad matched; the soft reference
        // lets the collector reclaim the activity under memory pressure.
        registry.currentActivity = new SoftReference<>(activity);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        for (AdBase ad : (Set<AdBase>) registry.activities) {
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity,
                                                  final Bundle outState) {
        for (AdBase ad : (Set<AdBase>) registry.activities) {
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        for (AdBase ad : (Set<AdBase>) registry.activities) {
        }
    }
}
