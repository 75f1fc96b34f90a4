package com.brilano.sdk.core.ads;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Holds the current mediation config. init reads the last stored config (PrefsHelper); until one
 * is stored the defaults of SyncConfig apply. initialized and status belong to the SDK start that
 * YDSdk.init runs once under lock.
 */
public final class ConfigManager {
    public static final int flags = 0;
    public static final String CONFIG_KEY = "mediation_config";
    public static final ConfigManager manager = new ConfigManager();

    public final Object lock = new Object();
    public boolean initialized;
    /** The status of the last SDK start, replayed to later init callers. */
    public volatile String status = "";
    private volatile SyncConfig config = new SyncConfig();

    public SyncConfig getConfig() {
        return config;
    }

    public void init(Context context) {
        SharedPreferences prefs = PrefsHelper.getPrefs(context);
        String stored = prefs == null ? null : prefs.getString(CONFIG_KEY, null);
        if (stored == null || stored.isEmpty()) {
            return;
        }
        try {
            config = SyncConfig.parse(new JSONObject(stored));
        } catch (Throwable e) {
            Logger2.warn("ConfigManager", "stored config unreadable: " + e.getMessage());
        }
    }

    /** Only networks named in the config's rules take part. */
    public boolean shouldReport(ServiceName item) {
        return item != null && !item.isBlank() && config.rules.contains(item);
    }
}
