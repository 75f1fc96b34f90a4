/*
 * Looks up cached internal resources by key in a disk cache kept under the app storage directory.
 * A single ResourceCache, created from the first context passed in, holds the directory.
 * openResource makes the resource subdirectory on demand and opens one DiskCache lazily, reusing
 * it on later calls. It returns the first stream of the matching snapshot. Null means a cache miss
 * or a failure to open the cache.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内部资源的磁盘缓存读取
 */
public final class ResourceCache {
    public static ResourceCache ResourceCache;
    public final String tag = "g2";
    public final File cacheDir;
    /**
     * 100 << 20 is 104,857,600 bytes, that is 100 MiB, the size limit passed to DiskCache.open.
     */
    private final static int MAX_SIZE = 100 << 20;
    public final ConcurrentHashMap<Integer, DiskCache> diskCaches = new ConcurrentHashMap<>();

    public ResourceCache(Context ctx) {
        cacheDir = StorageUtils.getStorageDir(ctx.getApplicationContext());
    }

    public static synchronized ResourceCache getInstance(Context ctx) {
        if (ResourceCache == null) {
            ResourceCache = new ResourceCache(ctx);
        }
        return ResourceCache;
    }

    public final FileInputStream openResource(String key) {
        FileInputStream inputStream = null;
        // Resources live in a fixed subdirectory of cacheDir, created below when it is missing.
        File cacheFile = new File(cacheDir, "carty_internal_resource");
        String resourcePath = cacheFile.getAbsolutePath();

        if (TextUtils.isEmpty(resourcePath)) {
            return null;
        }
        File dirFile = new File(resourcePath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // All lookups share the single DiskCache stored under id 1 in the map.
        int diskCacheId = 1;
        DiskCache diskCache = diskCaches.get(diskCacheId);
        if (diskCache == null) {
            try {
                // If opening throws, nothing is stored, so the next call tries to open the cache
                // again.
                diskCache = DiskCache.open(dirFile, MAX_SIZE);
                diskCaches.put(diskCacheId, diskCache);
            } catch (Throwable t) {
                Log.e(tag, "Create DiskCache error.");
                t.printStackTrace();
            }
        }
        if (diskCache != null) {
            DiskCacheSnapshot snapshot = null;
            try {
                snapshot = diskCache.get(key);
                if (snapshot != null) {
                    InputStream streams[] = snapshot.streams;
                    // Only the first stream of the snapshot is returned; the cast requires it to
                    // be a FileInputStream, and a ClassCastException would escape the catch as it
                    // is not an Exception subclass...
                    if (streams != null && streams[0] != null) {
                        inputStream = (FileInputStream) streams[0];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return inputStream;

    }
}
