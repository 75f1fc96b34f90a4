/*
 * Stand-in for Kuaishou's device-fingerprint SDK (com.yxcorp.kuaishou.addfp), which is not
 * served here. Only the member the app calls: init records that the SDK was started; no device
 * fingerprinting is done.
 */
package com.yxcorp.kuaishou.addfp.android;

import android.content.Context;

public final class PSdk {
    private static volatile boolean initialized;

    private PSdk() {}

    public static void init(Context context) {
        initialized = context != null;
    }
}
