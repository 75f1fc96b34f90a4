/*
 * Stand-in for an obfuscated callback interface of the ThinkingData SDK (cn.thinkingdata.analytics.g_2,
 * not served here): the SDK hands each of its instances to m(). The app implements it.
 */
package cn.thinkingdata.analytics;

public interface g_2 {
    void m(ThinkingAnalyticsSDK sdk);
}
