package com.brilano.sdk.core.ads;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The mediation's event log: each event is its name, the fields collected for it and the caller's
 * extra JSON, written to the mediation log (Logger2). Null keys and values are skipped.
 */
public abstract class Tracker {
    public static final int defaultFlag = 0;

    public static void put(Map map, String key, Object value) {
        if (map != null && key != null && value != null) {
            map.put(key, value);
        }
    }

    public static void putParam(Map map, String key, Object value) {
        put(map, key, value);
    }

    public static void putJson(JSONObject json, String key, Object value) {
        if (json == null || key == null || value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (Throwable ignored) {
        }
    }

    /** One mediation event. */
    public static void track(String name, Map fields, JSONObject extra) {
        JSONObject event = new JSONObject();
        putJson(event, "event", name);
        if (fields != null) {
            for (Object entry : fields.entrySet()) {
                Map.Entry field = (Map.Entry) entry;
                putJson(event, String.valueOf(field.getKey()), field.getValue());
            }
        }
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!event.has(key)) {
                    putJson(event, key, extra.opt(key));
                }
            }
        }
        Logger2.debug("Tracker", event.toString());
    }

    /** An analytics event of the host app (revenue, load results). */
    public static void logEvent(String name, Map params, JSONObject extra) {
        track(name, params, extra);
    }

    /** The result of matching an ad's reported revenue against its network. */
    public static void trackAd(String name, String scene, String network, boolean matched, AdTask ad) {
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap();
        put(fields, "scene", scene);
        put(fields, "network", network);
        put(fields, "matched", Boolean.valueOf(matched));
        if (ad != null) {
            put(fields, "ad_type", Strings.typeName(ad.kind));
            put(fields, "revenue", Double.valueOf(ad.revenue));
            put(fields, "unit_id", ad.unitId);
        }
        track(name, fields, ad == null ? null : ad.extraJson);
    }
}
