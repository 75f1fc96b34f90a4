/*
 * Stand-in for TopOn (AnyThink) SDK, renamed into com.brilano.sdk by the app: not served here. Shared rule of the stand-in: a unit id fills unless it is empty or starts with "nofill";
 * answers come on the main looper, as the SDK's do.
 */
package com.brilano.sdk.core.api;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {}

    public static AdError fillError(String unitId) {
        if (!ATSDK.isInitialized()) {
            return new AdError("2002", "SDK not initialized");
        }
        if (unitId == null || unitId.trim().isEmpty()) {
            return new AdError("2001", "placement id is empty");
        }
        if (unitId.trim().toLowerCase(java.util.Locale.ROOT).startsWith("nofill")) {
            return new AdError("4001", "no fill");
        }
        return null;
    }
}
