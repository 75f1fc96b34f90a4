package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Own-tree name for com.facebook.FacebookSdk: a() = getApplicationContext(),
 * b() = getApplicationId(), d() = getExecutor(). o, p and q are the SDK's feature flags
 * hasCustomTabsPrefetching, ignoreAppSwitchToLoggedOut and bypassAppSwitch.
 */
public final class v_2 {
    public static boolean o;
    public static boolean p;
    public static boolean q;

    private v_2() {
    }

    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }

    public static String b() {
        return FacebookSdk.getApplicationId();
    }

    public static Executor d() {
        return FacebookSdk.getExecutor();
    }

    /** FacebookSdk.getGraphApiVersion: the Graph API version the SDK talks to. */
    public static String e() {
        return FacebookSdk.getGraphApiVersion();
    }
}
