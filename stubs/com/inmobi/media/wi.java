// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.wi: two tasks over its state objects;
// InMobi is not served). Without the SDK behind them, a() and b() only log which task ran on which record.
package com.inmobi.media;

import android.util.Log;

public final class wi {
    private wi() {
    }

    public static void a(Bo bo, Qi qi, xi xi, pi record) {
        Log.d("InMobi", "task a: " + record);
    }

    public static void b(Bo bo, Qi qi, xi xi, pi record) {
        Log.d("InMobi", "task b: " + record);
    }
}
