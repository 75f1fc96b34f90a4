// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.ub_2: its location client callbacks;
// InMobi is not served): a() logs a failed Play services connection.
package com.inmobi.media;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ub_2 {
    private ub_2() {
    }

    public static void a(ConnectionResult result) {
        Log.w("InMobi", "Play services connection failed: " + result);
    }
}
