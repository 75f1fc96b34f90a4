package com.brilano.sdk.core.common.report;

import com.brilano.sdk.core.ads.Logger2;

/** Reports an internal problem of the SDK (title, detail, extra) to the mediation log. */
public abstract class Reporter {
    public static void report(String title, String detail, String extra) {
        Logger2.warn("Reporter", title + ": " + detail + (extra == null || extra.isEmpty() ? "" : " " + extra));
    }
}
