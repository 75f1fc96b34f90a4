/*
 * Stand-in for Google Mobile Ads (play-services-ads), not served here. Shared rule of the stand-in: a request fills unless the unit id is empty (invalid request)
 * or contains "nofill" (no fill). Answers come on the main looper; nothing goes to a network, and
 * the stand-in pays nothing, so no paid event is sent.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInFill {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInFill() {}

    public static LoadAdError check(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id", "com.google.android.gms.ads");
        }
        if (adUnitId.toLowerCase(java.util.Locale.ROOT).contains("nofill")) {
            return new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        }
        return null;
    }

    public static ResponseInfo responseFor(String adUnitId) {
        return new ResponseInfo(Integer.toHexString(adUnitId.hashCode()), "com.google.ads.mediation.admob.AdMobAdapter");
    }
}
