/*
 * Registers the network backed by ATSDK with the SDK: it supplies the shared PLATFORM service
 * name, the shared loader and per-kind labels, and it runs the network's init. describe reads an
 * app id and app key from the PLATFORM table in the synced config's extras, falls back to built-in
 * strings and calls ATSDK.init. isActive reports whether the latest describe call reached the end
 * of init without throwing, because describe clears the flag before anything else.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;
import android.text.TextUtils;

import com.brilano.sdk.core.api.ATSDK;

import org.json.JSONObject;

public final class SdkInitializer implements ProbeProvider {
    /**
     * Built once in the static block with id 2 and two StringDecoder strings. AdAdapter hands it
     * to BaseLoader, and getConfigValue uses its name to find the config table.
     */
    public static final ServiceName PLATFORM;

    static {
        StringDecoder.decodeEntry(6503639523697443883L);
        PLATFORM = new ServiceName(2, StringDecoder.decodeEntry(-6281911527983542695L), StringDecoder.decodeEntry(8260974732584350822L));
    }

    /**
     * volatile, so a write made in describe is seen by threads that call isActive.
     */
    public volatile boolean initialized;

    @Override
    public final ServiceName getKey() {
        return PLATFORM;
    }

    @Override
    public final boolean isActive() {
        return initialized;
    }

    @Override
    public final BaseLoader getMetrics() {
        int flag = AdAdapter.INIT_FLAG;
        // Returns the shared loader from AdHelperHolder instead of building a new one.
        return AdHelperHolder.sharedInstance;
    }

    @Override
    public final String getLabel() {
        return StringDecoder.decodeEntry(-6281911527983542695L);
    }

    @Override
    public final String describeSubject(AdConfig kind) {
        // Null, and any kind other than the three listed, map to null. trimToNull also turns a
        // blank label into null.
        if (kind == null) return null;
        switch (kind) {
            case SPLASH:
                return Strings.trimToNull(StringDecoder.decodeEntry(-2272206591685769602L));
            case INTERSTITIAL:
                return Strings.trimToNull(StringDecoder.decodeEntry(3838284076885066098L));
            case REWARDED:
                return Strings.trimToNull(StringDecoder.decodeEntry(-8916941374170773400L));
            default:
                return null;
        }
    }

    @Override
    public final String describe(Context context) {
        initialized = false;
        int code = AppConfig.DEFAULT_EXPIRE_SECONDS;
        // When the config says not to report for this platform, init is skipped with a warning and
        // a separate result string.
        if (!ConfigManager.manager.shouldReport(PLATFORM)) {
            Logger2.warn(StringDecoder.decodeEntry(6503639523697443883L), StringDecoder.decodeEntry(-2201616142865098198L));
            return StringDecoder.decodeEntry(-7168558960080497818L);
        }
        // Each credential comes first from the config extras and otherwise from a trimmed built-in
        // string; see firstNonEmpty.
        String appId = firstNonEmpty(StringDecoder.decodeEntry(-6223618623927212482L), StringDecoder.decodeEntry(-6087832371299352151L).trim());
        String appKey = firstNonEmpty(StringDecoder.decodeEntry(1667714993640089976L), StringDecoder.decodeEntry(1319854139968176606L).trim());
        try {
            // The app key is masked so it does not end up in logs.
            Logger2.debug(StringDecoder.decodeEntry(6503639523697443883L),
                    StringDecoder.decodeEntry(5909472265636959075L) + appId
                            + StringDecoder.decodeEntry(-1248304543693848240L)
                            + (Strings.isBlank(appKey) ? appKey : "***"));
            // Both credentials are required; a blank one returns before ATSDK.init is called.
            if (Strings.isBlank(appId) || Strings.isBlank(appKey)) {
                Logger2.warn(StringDecoder.decodeEntry(6503639523697443883L), StringDecoder.decodeEntry(737680983826965803L));
                return StringDecoder.decodeEntry(-6540278144236813199L);
            }
            // Network debug logging follows the Logger2 switch and is turned on before init.
            if (Logger2.enabled) {
                ATSDK.setNetworkLogDebug(true);
            }
            ATSDK.init(context.getApplicationContext(), appId, appKey);
            initialized = true;
            return StringDecoder.decodeEntry(5448763921282194282L);
        } catch (Throwable throwable) {
            initialized = false;
            Logger2.error(StringDecoder.decodeEntry(6503639523697443883L), StringDecoder.decodeEntry(2316960678322544807L), throwable);
            return StringDecoder.decodeEntry(1870657733665311691L);
        }
    }

    /**
     * The config value wins over the fallback. If both are empty, the StringDecoder default is
     * returned.
     */
    private static String firstNonEmpty(String primaryKey, String fallback) {
        for (String raw : new String[]{getConfigValue(primaryKey), fallback}) {
            if (!TextUtils.isEmpty(raw)) return raw;
        }
        return StringDecoder.decodeEntry(-1166397803181037274L);
    }

    public static String getConfigValue(String key) {
        int code = AppConfig.DEFAULT_EXPIRE_SECONDS;
        SyncConfig config = ConfigManager.manager.getConfig();
        ServiceName provider = PLATFORM;
        // Looks up key in the JSON object stored under the normalized platform name in the config
        // extras. A missing table, a blank key or a missing entry gives the default string, and
        // the result is always trimmed.
        String providerName = ServiceName.normalize(provider == null ? StringDecoder.decodeEntry(-1166397803181037274L) : provider.name);
        JSONObject table = config.extras.optJSONObject(providerName);
        String raw = table == null || Strings.isBlank(key) ? StringDecoder.decodeEntry(-1166397803181037274L) : table.optString(key, StringDecoder.decodeEntry(-1166397803181037274L));
        return Strings.trimOrEmpty(raw);
    }
}
