/*
 * Stand-in for the Vungle SDK's initializer (com.vungle.ads.internal.VungleInitializer; Vungle is not served): a() starts the SDK for an app id; with no SDK it refuses, and tells the callback so.
 */
package com.vungle.ads.internal;

import android.content.Context;
import app.ads.AdInitCallback;

public class VungleInitializer {
    public static void a(VungleInitializer initializer, Context context, String appId, AdInitCallback callback) {
        if (callback != null) {
            callback.onError("Vungle SDK is not available");
        }
    }
}
