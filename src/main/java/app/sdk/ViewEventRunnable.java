/*
 * Runnable that calls L0_2.a with the target, callback, count, flag and Zh in a fixed order.
 * caseId only decides whether callback is cast to Activity, for case 0, or to View, for any other
 * value, which picks the matching overload.
 */
package app.sdk;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.L0_2;
import com.inmobi.media.Zh;

public final class ViewEventRunnable implements Runnable {
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it. caseId must agree
     * with the object's real class, or the cast in run throws ClassCastException.
     */
    public final KeyEvent.Callback callback;
    public final boolean enabled;
    public final long appLaunchImpressions;
    public final int caseId;
    public final L0_2 target;
    public final Zh zh;

    /**
     * Constructor parameters arrive in a different order from the fields, but each one is stored
     * under its own field.
     */
    public ViewEventRunnable(L0_2 target, KeyEvent.Callback callback, long l, boolean z, Zh zh, int i) {
        this.caseId = i;
        this.target = target;
        this.callback = callback;
        this.appLaunchImpressions = l;
        this.enabled = z;
        this.zh = zh;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                L0_2.a(this.target, (Activity) this.callback, this.appLaunchImpressions, this.enabled, this.zh);
                return;
            default:
                L0_2.a(this.target, (View) this.callback, this.appLaunchImpressions, this.enabled, this.zh);
                return;
        }
    }
}
