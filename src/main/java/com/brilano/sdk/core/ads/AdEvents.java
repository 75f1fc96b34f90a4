package com.brilano.sdk.core.ads;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/** The event log under the name the show path (YDSdk) uses, plus its readiness event. */
public abstract class AdEvents extends Tracker {
    public static final int state = 0;

    /** The answer of one readiness check: ready or not, for which type and unit, how fast. */
    public static void trackReady(String requestId, String slotId, String adType, String result, long elapsedMs,
                                  String placementId, JSONObject extra) {
        LinkedHashMap fields = new LinkedHashMap();
        put(fields, "request_id", requestId);
        put(fields, "slot_id", slotId);
        put(fields, "ad_type", adType);
        put(fields, "result", result);
        put(fields, "elapsed_ms", Long.valueOf(elapsedMs));
        put(fields, "placement_id", placementId);
        track("ad_ready", fields, extra);
    }
}
