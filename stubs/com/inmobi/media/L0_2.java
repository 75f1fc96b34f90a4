// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.L0_2: its impression watcher; InMobi is
// not served). a(target, activity-or-view, impressions, enabled, event) records what it was last told to
// watch; a(target) clears that and gives Unit back.
package com.inmobi.media;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;

public final class L0_2 {
    public Object watched;
    public long impressions;
    public boolean enabled;
    public Zh lastEvent;

    private static void record(L0_2 target, Object watched, long impressions, boolean enabled, Zh event) {
        target.watched = watched;
        target.impressions = impressions;
        target.enabled = enabled;
        target.lastEvent = event;
    }

    public static void a(L0_2 target, Activity activity, long impressions, boolean enabled, Zh event) {
        record(target, activity, impressions, enabled, event);
    }

    public static void a(L0_2 target, View view, long impressions, boolean enabled, Zh event) {
        record(target, view, impressions, enabled, event);
    }

    public static Object a(L0_2 target) {
        record(target, null, 0L, false, null);
        return Unit.INSTANCE;
    }
}
