/*
 * Parses the mediation config from JSON into fields that start at their defaults, so a missing
 * field, or one org.json cannot coerce, keeps its default. The rules list is rebuilt from the JSON
 * array, turning each entry into a service name and keeping only the first of duplicates; type
 * rules map each ad type whose key holds an array to the types parsed from its strings; the three
 * network tables are taken whole when present.
 */
package com.brilano.sdk.core.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The mediation config: which networks run (rules, in order), which extra types may stand in for
 * a requested one (typeRules), how the source is chosen (selectionMode 2 = best eCPM, otherwise
 * round robin), timings in seconds, retry limit, and per-network tables (meta: unit ids,
 * extras: SDK keys, customData: unit pools).
 */
public final class SyncConfig {
    public long windowSec;
    public long coolingSeconds = 30;
    public long intervalSec = 3600;
    public int retryCount = 3;
    /**
     * Defaults to 0, so round robin applies unless a config sets 2 for best eCPM.
     */
    public int selectionMode;
    public boolean active;
    /**
     * Until a config supplies rules, only the platform takes part, since shouldReport checks this
     * list.
     */
    public List rules = Collections.singletonList(SdkInitializer.PLATFORM);
    public Map typeRules = new HashMap();
    public JSONObject meta = new JSONObject();
    public JSONObject extras = new JSONObject();
    public JSONObject customData = new JSONObject();

    /** Missing fields keep their defaults. */
    public static SyncConfig parse(JSONObject json) {
        SyncConfig config = new SyncConfig();
        if (json == null) {
            return config;
        }
        config.windowSec = json.optLong("window_sec", config.windowSec);
        config.coolingSeconds = json.optLong("cooling_sec", config.coolingSeconds);
        config.intervalSec = json.optLong("interval_sec", config.intervalSec);
        config.retryCount = json.optInt("retry_count", config.retryCount);
        config.selectionMode = json.optInt("selection_mode", config.selectionMode);
        config.active = json.optBoolean("active", config.active);
        JSONArray rules = json.optJSONArray("rules");
        // A present but empty array replaces the platform-only default with an empty list, so no
        // network takes part.
        if (rules != null) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < rules.length(); i++) {
                ServiceName item = AdRegistry.toServiceName(rules.opt(i));
                // Blank names are dropped and duplicates compare by normalized name, so " Foo" and
                // "foo" count once, in first-seen order.
                if (!item.isBlank() && !list.contains(item)) {
                    list.add(item);
                }
            }
            config.rules = list;
        }
        JSONObject typeRules = json.optJSONObject("type_rules");
        if (typeRules != null) {
            // Only keys equal to some AdConfig key are read; any other key in the object is
            // ignored.
            for (AdConfig type : AdConfig.values()) {
                JSONArray aliases = typeRules.optJSONArray(type.key);
                if (aliases == null) {
                    continue;
                }
                ArrayList list = new ArrayList();
                for (int i = 0; i < aliases.length(); i++) {
                    // Each string goes through AdConfig.parse as is; empty or repeated strings are
                    // not skipped.
                    list.add(AdConfig.parse(aliases.optString(i)));
                }
                config.typeRules.put(type, list);
            }
        }
        JSONObject meta = json.optJSONObject("meta");
        if (meta != null) {
            // The JSON object is kept by reference, not copied.
            config.meta = meta;
        }
        JSONObject extras = json.optJSONObject("extras");
        if (extras != null) {
            config.extras = extras;
        }
        JSONObject customData = json.optJSONObject("custom_data");
        if (customData != null) {
            config.customData = customData;
        }
        return config;
    }
}
