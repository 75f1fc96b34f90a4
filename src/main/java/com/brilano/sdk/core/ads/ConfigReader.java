/*
 * Reads per-provider settings from the synced config held by ConfigManager, in two shapes.
 * getConfigValue looks up a key inside the provider's object under config.meta. findValue scans an
 * array under config.customData for the first entry tagged with the provider that has a non-empty
 * value. Both return null for a null provider or an empty key, and they catch any Throwable and
 * return null instead of throwing.
 */
package com.brilano.sdk.core.ads;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** 从配置中读取参数的工具类。 */
public abstract class ConfigReader {

    public static String getConfigValue(ServiceName provider, String key) {
        try {
            if (provider == null || TextUtils.isEmpty(key)) {
                return null;
            }
            SyncConfig config = ConfigManager.manager.getConfig();
            // The provider name is normalized before the lookup, so keys in meta must be stored in
            // the normalized form.
            String providerKey = ServiceName.normalize(provider.name);
            JSONObject meta = config.meta.optJSONObject(providerKey);
            String value = meta != null && !Strings.isBlank(key)
                    ? meta.optString(key, StringDecoder.decode(-1166397803181037274L))
                    : StringDecoder.decode(-1166397803181037274L);
            return Strings.trimToNull(value);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static String findValue(ServiceName provider, String key) {
        try {
            if (provider == null || TextUtils.isEmpty(key)) {
                return null;
            }
            SyncConfig config = ConfigManager.manager.getConfig();
            JSONObject customData = config.customData;
            if (customData == null) {
                return null;
            }
            JSONArray pool = customData.optJSONArray(key);
            if (pool == null || pool.length() == 0) {
                return null;
            }
            for (int i = 0; i < pool.length(); i++) {
                JSONObject item = pool.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                // 渠道不匹配，跳过
                if (!provider.equals(AdRegistry.toServiceName(item.opt(StringDecoder.decode(7387260132142831L))))) {
                    continue;
                }
                // The first named field is preferred and the second is its fallback. An entry
                // where both are blank is skipped, and the scan goes on to later entries.
                String value = Strings.trimToNull(item.optString(StringDecoder.decode(-2863354728593654870L),
                        item.optString(StringDecoder.decode(1967581982231279291L))));
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
