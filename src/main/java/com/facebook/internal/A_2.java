package com.facebook.internal;

/**
 * Own-tree name for com.facebook.internal.FetchedAppSettings, read through the served class:
 * j is whether codeless events are enabled for the app.
 */
public final class A_2 {
    public final FetchedAppSettings settings;
    public final boolean j;

    public A_2(FetchedAppSettings settings) {
        this.settings = settings;
        this.j = settings.getCodelessEventsEnabled();
    }
}
