/*
 * Stand-in for the Aliyun ApsaraVideo Player SDK's com.aliyun.player.AliPlayerGlobalSettings (not
 * served here): keeps the local-cache settings the app hands it. The stand-in player caches
 * nothing on disk, since it downloads and decodes no media.
 */
package com.aliyun.player;

public final class AliPlayerGlobalSettings {
    static volatile boolean localCacheEnabled;
    static volatile int maxBufferMemoryKB;
    static volatile String localCacheDir;
    static volatile long cacheExpireMin;
    static volatile long cacheMaxCapacityMB;
    static volatile long cacheFreeStorageMB;

    private AliPlayerGlobalSettings() {
    }

    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
        AliPlayerGlobalSettings.localCacheEnabled = enable;
        AliPlayerGlobalSettings.maxBufferMemoryKB = maxBufferMemoryKB;
        AliPlayerGlobalSettings.localCacheDir = localCacheDir;
    }

    public static void setCacheFileClearConfig(long expireMin, long maxCapacityMB, long freeStorageMB) {
        cacheExpireMin = expireMin;
        cacheMaxCapacityMB = maxCapacityMB;
        cacheFreeStorageMB = freeStorageMB;
    }
}
