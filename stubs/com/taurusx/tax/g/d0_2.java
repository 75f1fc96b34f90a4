/* Stand-in for an obfuscated TaurusX SDK internal, not served here: it works through the given entries and signals the latch when done (the stand-in has nothing to do per entry). */
package com.taurusx.tax.g;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public final class d0_2 {
    private d0_2() {}

    public static void z(String[] entries, Context context, CountDownLatch latch) {
        if (latch != null) {
            latch.countDown();
        }
    }
}
