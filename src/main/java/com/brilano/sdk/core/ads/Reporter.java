package com.brilano.sdk.core.ads;

import java.util.LinkedHashMap;

/** Reports the outcome of the SDK start (on the main thread). */
public final class Reporter {
    public void report(String status) {
        Logger2.info("YDSdk", "init status: " + status);
        LinkedHashMap fields = new LinkedHashMap();
        Tracker.put(fields, "status", status);
        Tracker.track("sdk_init", fields, null);
    }
}
