/*
 * Layout listener that, on each global layout pass, builds an AdapterUpdateCallback with code 11
 * and runs it on the main thread: at once when already on it, otherwise through a main-looper
 * Handler. Every entry point first asks CrashShield whether this instance is marked crashed and
 * then does nothing; any throwable is reported to CrashShield instead of being thrown on.
 */
package app.ui.layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import app.crash2.CrashShield;
import app.tasks.AdapterUpdateCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final HashMap activityRegistry = new HashMap();

    /**
     * Weak, so the listener does not keep the activity alive.
     */
    public final WeakReference activityRef;

    public final Handler mainHandler;

    public final AtomicBoolean pending;

    public GlobalLayoutWatcher(Activity activity) {
        super();
        this.activityRef = new WeakReference(activity);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pending = new AtomicBoolean(false);
    }

    public void notifyLayout() {
        // Checked before the try so a marked instance does no work at all.
        if (CrashShield.isCrashed(this)) {
            return;
        }
        try {
            Runnable task = new AdapterUpdateCallback(this, 11);
            // Comparing threads instead of always posting keeps the update synchronous on the main
            // thread; posting would delay it to a later message.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                task.run();
            } else {
                mainHandler.post(task);
            }
            return;
        } catch (Throwable th) {
            CrashShield.reportThrowable(this, th);
            return;
        }
    }

    @Override
    public void onGlobalLayout() {
        if (CrashShield.isCrashed(this)) {
            return;
        }
        try {
            // Wrapped again because notifyLayout may be called directly as well as from here.
            notifyLayout();
        } catch (Throwable th) {
            CrashShield.reportThrowable(this, th);
        }
    }

}
