/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Remembers the activity on top, weakly. */
package io.bidmachine.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class TopActivityHolder {
    private static volatile WeakReference<Activity> top = new WeakReference<>(null);

    private TopActivityHolder() {}

    public static void setTopActivity(Activity activity) {
        top = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return top.get();
    }
}
