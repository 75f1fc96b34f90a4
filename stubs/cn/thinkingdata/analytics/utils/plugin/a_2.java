/*
 * Stand-in for an obfuscated ThinkingData SDK plugin type (cn.thinkingdata.analytics.utils.plugin.a_2,
 * not served here): a plugin with a name that is attached to SDK instances by b_2.a.
 */
package cn.thinkingdata.analytics.utils.plugin;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

public interface a_2 {
    /** Called once for each instance the plugin is attached to. */
    void onAttach(ThinkingAnalyticsSDK sdk);
}
