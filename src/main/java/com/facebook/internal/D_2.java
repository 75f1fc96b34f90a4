package com.facebook.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Own-tree name for com.facebook.internal.FetchedAppSettingsManager: e holds callbacks waiting for
 * the settings, d() hands them on to getAppSettingsAsync (which loads the settings), and k is
 * queryAppSettings. k's result adds the protected-mode rules of the cached settings response, which
 * facebook-core 16.0 fetches but does not expose: w = blocklist_events, v = sensitive_params,
 * q = maca_rules, s = standard_params, r = redacted_events (each null when absent).
 */
public final class D_2 {
    private static final String PREFS = "com.facebook.internal.preferences.APP_SETTINGS";
    private static final String KEY_FORMAT = "com.facebook.internal.APP_SETTINGS.%s";

    public static final ConcurrentLinkedQueue<FetchedAppSettingsManager.FetchedAppSettingsCallback> e =
            new ConcurrentLinkedQueue<>();

    private D_2() {
    }

    public static void d() {
        FetchedAppSettingsManager.FetchedAppSettingsCallback callback;
        while ((callback = e.poll()) != null) {
            FetchedAppSettingsManager.getAppSettingsAsync(callback);
        }
    }

    public static Settings k(String applicationId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        if (settings == null) {
            return null;
        }
        JSONObject rules = null;
        Context context = FacebookSdk.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String cached = prefs.getString(String.format(KEY_FORMAT, applicationId), null);
        if (cached != null) {
            try {
                rules = new JSONObject(cached).optJSONObject("protected_mode_rules");
            } catch (JSONException ignored) {
                // A damaged cache leaves every rule absent.
            }
        }
        return new Settings(settings, rules);
    }

    public static final class Settings {
        public final FetchedAppSettings settings;
        public final JSONArray w;
        public final JSONArray v;
        public final JSONArray q;
        public final JSONArray s;
        public final JSONArray r;

        Settings(FetchedAppSettings settings, JSONObject rules) {
            this.settings = settings;
            this.w = rules == null ? null : rules.optJSONArray("blocklist_events");
            this.v = rules == null ? null : rules.optJSONArray("sensitive_params");
            this.q = rules == null ? null : rules.optJSONArray("maca_rules");
            this.s = rules == null ? null : rules.optJSONArray("standard_params");
            this.r = rules == null ? null : rules.optJSONArray("redacted_events");
        }
    }
}
