package com.brilano.sdk.core.ads;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide state of the ad SDK: the app context, whether init ran, the revenue listener. */
public abstract class AppState {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static volatile Context appContext;
    public static volatile RevenueListenerWrapper revenueListener;

    /** A load was asked for a type that has no network unit configured. */
    public static void started(AdConfig type, String placement, String scope) {
        Logger2.warn("AppState", "no unit for " + Strings.typeName(type) + " placement=" + placement + " scope=" + scope);
    }
}
