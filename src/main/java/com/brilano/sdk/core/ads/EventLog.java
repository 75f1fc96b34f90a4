package com.brilano.sdk.core.ads;

import java.util.Map;

import org.json.JSONObject;

/** The event log under the name the load task uses. */
public abstract class EventLog extends Tracker {
    public static final int flag = 0;

    public static void record(String name, Map fields, JSONObject extra) {
        track(name, fields, extra);
    }
}
