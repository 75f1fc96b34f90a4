/* Stand-in for TopOn (AnyThink) SDK, renamed into com.brilano.sdk by the app: not served here. Plain stand-in: init records the app id and key; no network. */
package com.brilano.sdk.core.api;

import android.content.Context;

public final class ATSDK {
    private static volatile String appId;
    private static volatile boolean networkLogDebug;

    private ATSDK() {}

    public static void init(Context context, String id, String key) {
        if (context == null || id == null || id.isEmpty() || key == null || key.isEmpty()) {
            throw new IllegalArgumentException("TopOn init needs a context, app id and app key");
        }
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static void setNetworkLogDebug(boolean enabled) {
        networkLogDebug = enabled;
    }
}
