package io.carty.bidad.sdk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Edits the values for an entry. */
public final class CacheEditor {
    public final CacheEntry entry;
    public final boolean[] written;
    public boolean hasErrors;
    public final DiskCache cache;

    public CacheEditor(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
        // written is only kept for entries that are not yet readable, to track which values a new
        // entry has received.
        this.written = (entry.readable) ? null : new boolean[cache.valueCount];
    }

    /**
     * Returns a new unbuffered output stream to write the first value. If the
     * underlying output stream encounters errors when writing to the filesystem,
     * this editor is marked as failed. The returned output stream does not throw
     * IOExceptions.
     */
    public OutputStream newOutputStream() {
        synchronized (cache) {
            // Only the entry's current editor may write. A stale editor throws.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                // Only value 0 is ever opened here, so only its flag is set.
                written[0] = true;
            }
            File dirtyFile = entry.getDirtyFile(0);
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(dirtyFile);
            } catch (FileNotFoundException e) {
                // Attempt to recreate the cache directory.
                cache.directory.mkdirs();
                try {
                    outputStream = new FileOutputStream(dirtyFile);
                } catch (FileNotFoundException e2) {
                    // We are unable to recover. Silently eat the writes.
                    return DiskCache.NULL_OUTPUT_STREAM;
                }
            }
            // Any later write failure flags this editor and is not thrown.
            return new EditorOutputStream(this, outputStream);
        }
    }

}
