/*
 * Copies an input stream into a disk LRU cache entry keyed by a hash of p_key, then trims the
 * cache to its size limit and commits or aborts the edit. It returns false when no cache is set,
 * when no editor can be opened, or when any exception is raised.
 */
package io.carty.bidad.sdk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public abstract class DiskCacheWriter {
   /**
    * Must be assigned before put is called; while it is null, put returns false.
    */
   public static DiskCache diskCache;

   public static boolean put(String p_key, BufferedInputStream p_inputStream) {
      DiskCache cache = diskCache;
      if (cache == null) {
         return false;
      } else {
         CacheEditor editor = null;

         try {
            editor = cache.edit(UrlHasher.hash(p_key));
            if (editor == null) {
               return false;
            } else {
               OutputStream os = new BufferedOutputStream(editor.newOutputStream());
               // The stream is copied in 16 KB chunks until read returns -1; the input stream is
               // not closed here.
               byte[] buffer = new byte[16384];

               int length;
               while((length = p_inputStream.read(buffer)) != -1) {
                  os.write(buffer, 0, length);
               }

               os.flush();
               os.close();

               // Trim the cache to its maximum size and flush the journal
               DiskCache flushCache = diskCache;
               synchronized (flushCache) {
                  if (flushCache.journalWriter == null) {
                     throw new IllegalStateException("cache is closed");
                  }

                  // Evicts the first entry in lruEntries iteration order until the total size is
                  // within maxSize.
                  while (flushCache.size > flushCache.maxSize) {
                     flushCache.remove((String)((Map.Entry)flushCache.lruEntries.entrySet().iterator().next()).getKey());
                  }

                  flushCache.journalWriter.flush();
               }

               // An editor that recorded errors is aborted and its entry removed.
               if (editor.hasErrors) {
                  editor.cache.completeEdit(editor, false);
                  editor.cache.remove(editor.entry.key);
               } else {
                  editor.cache.completeEdit(editor, true);
               }

               return true;
            }
         } catch (Exception e) {
            CartyLog.logVerbose("Unable to put to DiskLruCache" + e);
            // On failure any open edit is aborted, and an IOException from that abort is ignored.
            if (editor != null) {
               try {
                  editor.cache.completeEdit(editor, false);
               } catch (IOException ignored) {
               }
            }

            return false;
         }
      }
   }
}
