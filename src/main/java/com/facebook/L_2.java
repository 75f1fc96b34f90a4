package com.facebook;

/**
 * Own-tree name for a Facebook core setting: c() is FacebookSdk.getAutoLogAppEventsEnabled(),
 * which gates the SDK's own crash, error and ANR reports.
 */
public final class L_2 {
    private L_2() {
    }

    public static boolean c() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
