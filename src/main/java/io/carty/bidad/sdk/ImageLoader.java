/*
 * Loads bitmaps by URL through three tiers: a memory cache of weak references, a disk cache in
 * ResourceCache keyed by the URL's hash, and finally a download on the shared I/O executor.
 * Listeners for a URL whose download has already started are queued in pendingCallbacks instead of
 * starting a second download, so one DownloadTask serves all of them. The single process-wide
 * instance comes from getInstance, built with the context from DeviceInfo2.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * 图片加载
 */
public final class ImageLoader {
    /**
     * Serializes disk-cache reads across threads that share this loader.
     */
    public final Object lock = new Object();
    public static ImageLoader instance;
    public final Context appContext;
    public final BitmapLruCache memoryCache;
    /**
     * Maps a URL to the LinkedList of listeners waiting for its download; a present key means a
     * download was already started.
     */
    public final LinkedHashMap pendingCallbacks = new LinkedHashMap<>();
    public final ImageHandler mainHandler = new ImageHandler(this, Looper.getMainLooper());

    public ImageLoader(final Context context) {
        // Keeping the application context means the long-lived singleton holds no Activity.
        appContext = context.getApplicationContext();
        // 内存缓存大小为最大可用内存的 1/5
        int maxMemoryKb = (int) Runtime.getRuntime().maxMemory();
        // For example, a maxMemory of 268435456 gives a cache limit of 53687091.
        memoryCache = new BitmapLruCache(maxMemoryKb / 5);
    }

    /**
     * Counts a hit or a miss under the cache's monitor; because entries are weak references, a hit
     * can still return null once the bitmap has been collected.
     */
    public final Bitmap getMemoryBitmap(final String key) {
        SimpleLruCache cache = this.memoryCache;
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        Object value;
        synchronized (cache) {
            value = cache.map.get(key);
            if (value != null) {
                cache.hitCount++;
            } else {
                cache.missCount++;
            }
        }
        WeakReference<?> reference = (WeakReference<?>) value;
        return reference == null ? null : (Bitmap) reference.get();
    }

    /**
     * Returns null for an empty key, a missing file or any decode error, including
     * OutOfMemoryError; the stream is closed in every case.
     */
    public final Bitmap loadFromDisk(ResourceKey resourceKey) {
        if (TextUtils.isEmpty(resourceKey.key)) {
            return null;
        }
        String cacheKey = UrlHasher.hash(resourceKey.key);
        synchronized (lock) {
            FileInputStream inputStream = ResourceCache.getInstance(appContext).openResource(cacheKey);
            if (inputStream != null) {
                try {
                    FileDescriptor fileDescriptor = inputStream.getFD();
                    try {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // The first pass reads only the image size into opts without allocating
                        // pixels; the second pass decodes the full bitmap.
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
                        opts.inSampleSize = 1;
                        opts.inJustDecodeBounds = false;
                        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
                    } catch (OutOfMemoryError error) {
                        error.printStackTrace();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        // Ignore.
                    }
                }
            }
        }
        return null;
    }

    /**
     * 图片加载
     */
    public final void loadImage(ResourceKey resourceKey, final ImageLoadListener loadListener) {
        // A null resourceKey throws here; an empty key fails at once with code 2 and an empty url.
        if (TextUtils.isEmpty(resourceKey.key)) {
            loadListener.onImageLoadFailed("", 2, "No url info.");
            return;
        }
        Bitmap bitmap = getMemoryBitmap(resourceKey.key);
        if (bitmap != null) {
            loadListener.onImageLoaded(resourceKey.key, bitmap, true);
            return;
        }
        bitmap = loadFromDisk(resourceKey);
        if (bitmap != null) {
            // A disk hit is also reported as cached, and it is not put into memoryCache here.
            loadListener.onImageLoaded(resourceKey.key, bitmap, true);
            return;
        }

        if (!pendingCallbacks.containsKey(resourceKey.key)) {
            LinkedList<ImageLoadListener> callbacks = new LinkedList<>();
            callbacks.add(loadListener);
            pendingCallbacks.put(resourceKey.key, callbacks);
            ImageWriteTask task = new ImageWriteTask(resourceKey);
            task.callback = new ImageCacheHolder(this);
            ThreadManager.getInstance().ioExecutor.execute(new DownloadTask(task));
        } else {
            LinkedList<ImageLoadListener> callbacks =
                (LinkedList<ImageLoadListener>) pendingCallbacks.get(resourceKey.key);
            // The same listener registered twice for one URL is queued only once.
            if (callbacks != null && !callbacks.contains(loadListener)) {
                callbacks.add(loadListener);
            }
        }
    }

    /**
     * Double-checked creation, so the lock is taken only while instance is still null.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(DeviceInfo2.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    /** Loads url into imageView, reporting the download (image type 1 main, 2 icon) to tracker. */
    public final void loadImage(AdEventTracker tracker, int imageType, String url, ImageView imageView) {
        // The start time is taken before the lookups, so the reported duration covers memory, disk
        // and network time alike.
        loadImage(new ResourceKey(url), new ImageLoadCallback(tracker, imageType, System.currentTimeMillis(), imageView));
    }
}
