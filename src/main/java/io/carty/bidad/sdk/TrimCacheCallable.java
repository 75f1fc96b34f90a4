/*
 * Trims a disk cache while holding its lock. It does nothing once the journal writer is gone.
 * Otherwise it removes entries in lruEntries order until size no longer exceeds maxSize, then
 * rebuilds the journal when redundant operations reach 2000 and at least the entry count.
 */
package io.carty.bidad.sdk;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

public final class TrimCacheCallable implements Callable<Object> {
    public final DiskCache cache;

    public TrimCacheCallable(DiskCache cache) {
        this.cache = cache;
    }

    @Override public Object call() throws IOException {
        synchronized (cache) {
            if (cache.journalWriter == null) {
                return null;
            }
            // Evict the oldest entries until the cache fits its limit.
            while (cache.size > cache.maxSize) {
                // The loop condition is re-read after each remove, so it relies on remove lowering
                // size.
                cache.remove((String) ((Map.Entry) cache.lruEntries.entrySet().iterator().next()).getKey());
            }
            // Rebuild the journal once redundant operations pile up.
            int redundantOpCount = cache.redundantOpCount;
            // Both limits must hold: with 2500 redundant ops and 3000 entries no rebuild happens,
            // while 2500 and 1000 triggers one.
            if (redundantOpCount >= 2000 && redundantOpCount >= cache.lruEntries.size()) {
                cache.rebuildJournal();
                cache.redundantOpCount = 0;
            }
        }
        return null;
    }
}
