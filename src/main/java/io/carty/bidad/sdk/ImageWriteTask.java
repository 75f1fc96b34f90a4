/*
 * Disk and memory caching step for one image resource, keyed by request.key. writeStream copies
 * downloaded bytes into a lazily opened shared disk cache under a hash of the key.
 * sendLoadedMessage then decodes the image from disk, keeps a weak reference in the memory cache
 * and posts a loaded message to the main handler. sendErrorMessage posts a failure message
 * instead. Both messages carry the image key so the handler can match them to the request, and
 * neither is sent while callback is null.
 */
package io.carty.bidad.sdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public final class ImageWriteTask extends NamedBase {

    /**
     * Must be set before messages are sent; when it is null, both send methods do nothing.
     */
    public ImageCacheHolder callback;
    public final ResourceKey request;

    public ImageWriteTask(ResourceKey request) {
        super(request.key);
        this.request = request;
    }

    /**
     * Copies the stream into the disk cache under the hashed key. An entry that already exists counts as success.
     */
    public final boolean writeStream(InputStream input) {
        ResourceCache resourceCache = ResourceCache.getInstance(DeviceInfo2.getInstance().getContext());
        Integer cacheType = 1;
        // A null hash or a null stream fails without touching the disk.
        String keyHash = UrlHasher.hash(request.key);
        if (keyHash == null || input == null) {
            return false;
        }
        String absolutePath = new File(resourceCache.cacheDir, "carty_internal_resource").getAbsolutePath();
        if (TextUtils.isEmpty(absolutePath)) {
            return false;
        }
        File dir = new File(absolutePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The disk cache is shared through the resource cache's map under key 1, so the first call
        // opens it and later calls reuse it. An open failure is logged and the method returns
        // false.
        DiskCache diskCache = (DiskCache) resourceCache.diskCaches.get(cacheType);
        if (diskCache == null) {
            try {
                // Max size 100 MB
                diskCache = DiskCache.open(dir, 100L * 1024 * 1024);
                resourceCache.diskCaches.put(cacheType, diskCache);
            } catch (Throwable e) {
                Log.e(resourceCache.tag, "Create DiskCache error.");
                e.printStackTrace();
            }
        }
        if (diskCache == null) {
            return false;
        }
        CacheEditor editor = null;
        OutputStream out = null;
        try {
            // An existing entry counts as already written: its stream is closed and the input is
            // left unread.
            DiskCacheSnapshot snapshot = diskCache.get(keyHash);
            if (snapshot != null) {
                snapshot.streams[0].close();
                return true;
            }
            editor = diskCache.edit(keyHash);
            // A null editor is treated as success without writing anything.
            if (editor == null) {
                return true;
            }
            out = editor.newOutputStream();
            // Copies in 2048-byte chunks until read returns -1, so a 5000-byte stream is written
            // as 2048, 2048 and 904 bytes.
            byte[] buffer = new byte[2048];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            // When the editor has recorded errors, the edit is aborted and the entry removed;
            // otherwise the edit is committed.
            if (editor.hasErrors) {
                editor.cache.completeEdit(editor, false);
                editor.cache.remove(editor.entry.key);
            } else {
                editor.cache.completeEdit(editor, true);
            }
            out.close();
            return true;
        } catch (Exception e) {
            // Any exception aborts the pending edit, and the method returns false.
            if (editor != null) {
                try {
                    editor.cache.completeEdit(editor, false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        } finally {
            // Closes the output stream on every path that opened it, including exceptions.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public final void sendLoadedMessage() {
        if (callback != null) {
            ImageCacheHolder holder = callback;
            ImageLoader cache = holder.cache;
            ResourceKey key = request;
            Message msg = cache.mainHandler.obtainMessage();
            // what 1 marks a loaded image, and the key in the bundle lets the handler find the
            // request.
            msg.what = 1;
            Bundle data = new Bundle();
            data.putString("image_key", key.key);
            msg.setData(data);

            // A null bitmap skips the memory cache, but the loaded message is still sent.
            Bitmap bitmap = cache.loadFromDisk(key);
            if (bitmap != null) {
                // Keep the decoded bitmap in the memory cache as a weak reference
                if (cache.getMemoryBitmap(key.key) == null) {
                    BitmapLruCache memoryCache = cache.memoryCache;
                    WeakReference<Bitmap> reference = new WeakReference<>(bitmap);
                    Object previous;
                    // Size and map are updated together under the cache's lock, while entryRemoved
                    // and trimming run after the lock is released.
                    synchronized (memoryCache) {
                        memoryCache.size += CacheSizeUtil.sizeOf(key.key, reference);
                        previous = memoryCache.map.put(key.key, reference);
                    }
                    if (previous != null) {
                        memoryCache.entryRemoved(key.key, previous, reference);
                    }
                    // Trimming to maxSize after the add may evict other entries.
                    memoryCache.trimToSize(memoryCache.maxSize);
                }
            }
            cache.mainHandler.sendMessage(msg);
        }
    }

    public final void sendErrorMessage(int errorCode, String message) {
        if (callback != null) {
            ImageCacheHolder holder = callback;
            ImageLoader cache = holder.cache;
            ResourceKey key = request;
            Message msg = cache.mainHandler.obtainMessage();
            // what 2 marks a failure, with the error code in arg1 and the text under
            // image_message.
            msg.what = 2;
            msg.arg1 = errorCode;
            Bundle data = new Bundle();
            data.putString("image_key", key.key);
            data.putString("image_message", message);
            msg.setData(data);
            cache.mainHandler.sendMessage(msg);
        }
    }
}
