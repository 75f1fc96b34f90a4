/*
 * Stand-in for an obfuscated ThinkingData SDK plugin registry (cn.thinkingdata.analytics.utils.plugin.b_2,
 * not served here): a(plugin, sdk) attaches the plugin to the instance, once per pair.
 */
package cn.thinkingdata.analytics.utils.plugin;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class b_2 {

    private static final Map<ThinkingAnalyticsSDK, Set<a_2>> ATTACHED = new IdentityHashMap<>();

    private b_2() {
    }

    public static void a(a_2 plugin, ThinkingAnalyticsSDK sdk) {
        if (plugin == null || sdk == null) {
            return;
        }
        synchronized (ATTACHED) {
            Set<a_2> plugins = ATTACHED.get(sdk);
            if (plugins == null) {
                plugins = Collections.newSetFromMap(new IdentityHashMap<>());
                ATTACHED.put(sdk, plugins);
            }
            if (!plugins.add(plugin)) {
                return;
            }
        }
        plugin.onAttach(sdk);
    }
}
