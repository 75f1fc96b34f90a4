/* Stand-in for IAB Open Measurement SDK (partner build com.iab.omid.library.cartyio), not served by Maven. Keeps the session state in memory; measures nothing. */
package com.iab.omid.library.cartyio;

import android.content.Context;

public final class Omid {
    private static volatile boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
