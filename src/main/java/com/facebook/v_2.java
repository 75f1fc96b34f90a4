package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Own-tree name for com.facebook.FacebookSdk: a() = getApplicationContext(),
 * b() = getApplicationId(), d() = getExecutor().
 */
public final class v_2 {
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
}
