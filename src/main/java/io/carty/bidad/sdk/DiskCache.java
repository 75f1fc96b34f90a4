/*
 * Keeps a size-bounded LRU file cache in one directory, restored after a restart from an
 * append-only journal. open replays the journal into lruEntries or writes a fresh one; edit logs
 * DIRTY and returns a CacheEditor, and completeEdit either promotes its .tmp file to the clean
 * file (CLEAN) or discards it. get opens the clean file and logs READ, remove deletes it and logs
 * REMOVE. Mutations may queue TrimCacheCallable on a single background thread, and every instance
 * method that touches state is synchronized.
 */
package io.carty.bidad.sdk;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A size-bounded file cache. Each key holds one file; a journal in the directory records edits
 * (DIRTY), finished writes (CLEAN key length), removals (REMOVE) and reads (READ) so that the
 * least recently used keys can be dropped after a restart. Trimming and journal compaction run
 * on a background thread (TrimCacheCallable).
 */
public final class DiskCache {
    public static final String JOURNAL_FILE = "journal";
    public static final String MAGIC = "carty.disk.cache";
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
            // discarded
        }
    };

    public final File directory;
    public final File journalFile;
    public final File journalFileTmp;
    public final long maxSize;
    /**
     * Always 1, so each entry owns one file, key.0 when clean or key.0.tmp while written, and each
     * CLEAN line carries one length.
     */
    public final int valueCount = 1;
    /**
     * Sum of all clean lengths in bytes, kept in step by readJournal, completeEdit and remove and
     * compared with maxSize in scheduleTrim.
     */
    public long size;
    /**
     * Null means closed: checkNotClosed then throws IllegalStateException.
     */
    public Writer journalWriter;
    /**
     * Access-ordered (third argument true), so each get or put moves the key to the end and
     * iteration starts at the least recently used key.
     */
    public final LinkedHashMap<String, CacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * Journal lines beyond one per live entry; it drives the compaction test in scheduleTrim.
     */
    public int redundantOpCount;
    /**
     * At most one worker thread, ended after 60 idle seconds, so queued trims run one at a time in
     * order.
     */
    public final ExecutorService executorService =
            new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE + ".tmp");
    }

    /**
     * Throws IllegalArgumentException for a non-positive maxSize. If replaying an existing journal
     * throws IOException, every file in the directory is deleted and an empty journal written, so
     * a corrupt journal costs the cached data, not the open.
     */
    public static DiskCache open(File directory, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        directory.mkdirs();
        DiskCache cache = new DiskCache(directory, maxSize);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                cache.journalWriter = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(cache.journalFile, true), StandardCharsets.US_ASCII));
                return cache;
            } catch (IOException corrupt) {
                CartyLog.logVerbose("DiskCache journalWriter corrupt, rebuilding: " + corrupt.getMessage());
                cache.clearDirectory();
            }
        }
        cache.rebuildJournal();
        return cache;
    }

    /**
     * Replays lines in order: REMOVE forgets a key, CLEAN makes it readable with its length, DIRTY
     * gives it a placeholder editor, READ only moves it in access order; a wrong header, an
     * unknown verb or a CLEAN without exactly one length throws.
     */
    private void readJournal() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(journalFile), StandardCharsets.US_ASCII))) {
            if (!MAGIC.equals(reader.readLine())) {
                throw new IOException("unexpected journalWriter header");
            }
            int lines = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                lines++;
                String[] parts = line.split(" ");
                if (parts.length < 2) {
                    throw new IOException("bad journalWriter line: " + line);
                }
                String key = parts[1];
                if ("REMOVE".equals(parts[0])) {
                    lruEntries.remove(key);
                    continue;
                }
                CacheEntry entry = lruEntries.get(key);
                if (entry == null) {
                    entry = new CacheEntry(this, key);
                    lruEntries.put(key, entry);
                }
                if ("CLEAN".equals(parts[0]) && parts.length == 2 + valueCount) {
                    entry.readable = true;
                    entry.currentEditor = null;
                    for (int i = 0; i < valueCount; i++) {
                        entry.lengths[i] = Long.parseLong(parts[2 + i]);
                    }
                } else if ("DIRTY".equals(parts[0])) {
                    entry.currentEditor = new CacheEditor(this, entry);
                } else if (!"READ".equals(parts[0])) {
                    throw new IOException("bad journalWriter line: " + line);
                }
            }
            // Example: 10 lines after the header leaving 4 live keys give redundantOpCount 6.
            redundantOpCount = lines - lruEntries.size();
        }
        // Entries left dirty by a crash are dropped with their files.
        for (java.util.Iterator<CacheEntry> it = lruEntries.values().iterator(); it.hasNext(); ) {
            CacheEntry entry = it.next();
            if (entry.currentEditor == null) {
                for (int i = 0; i < valueCount; i++) {
                    // size is rebuilt from the journal's recorded lengths, not from the files on
                    // disk.
                    size += entry.lengths[i];
                }
            } else {
                entry.currentEditor = null;
                for (int i = 0; i < valueCount; i++) {
                    entry.getCleanFile(i).delete();
                    entry.getDirtyFile(i).delete();
                }
                it.remove();
            }
        }
    }

    /**
     * Deletes every file in the directory, journal included, and resets the map and size so the
     * next rebuildJournal writes only the header.
     */
    private void clearDirectory() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        lruEntries.clear();
        size = 0;
    }

    /** Writes a compact journalWriter holding only the current entries. */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        // The compact journal goes to journal.tmp first and is renamed over the old one, so a
        // crash while writing leaves the previous journal intact.
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(journalFileTmp), StandardCharsets.US_ASCII))) {
            writer.write(MAGIC + "\n");
            for (CacheEntry entry : lruEntries.values()) {
                // A key still being edited is written as DIRTY, so a restart without a later CLEAN
                // drops it.
                if (entry.currentEditor != null) {
                    writer.write("DIRTY " + entry.key + "\n");
                } else {
                    writer.write("CLEAN " + entry.key + entry.lengthsText() + "\n");
                }
            }
        }
        // renameTo may refuse to overwrite an existing file, so the old journal is deleted and the
        // rename retried once.
        if (!journalFileTmp.renameTo(journalFile)) {
            journalFile.delete();
            if (!journalFileTmp.renameTo(journalFile)) {
                throw new IOException("cannot replace journalWriter");
            }
        }
        journalWriter = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(journalFile, true), StandardCharsets.US_ASCII));
    }

    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }

    /**
     * Returns null for an unknown key, a key that never completed a write, or a file that cannot
     * be opened; otherwise the caller owns the snapshot's open streams and must close it.
     */
    public synchronized DiskCacheSnapshot get(String key) throws IOException {
        checkNotClosed();
        CacheEntry entry = lruEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new FileInputStream(entry.getCleanFile(i));
            }
        } catch (IOException missing) {
            // Closes the streams opened before the failure; close skips the null slots.
            new DiskCacheSnapshot(key, streams).close();
            return null;
        }
        redundantOpCount++;
        journalWriter.append("READ ").append(key).append('\n');
        scheduleTrim();
        return new DiskCacheSnapshot(key, streams);
    }

    /**
     * Returns null while another editor holds the key, so a key has at most one writer. The DIRTY
     * line is flushed at once so that after a crash readJournal deletes the half-written file.
     */
    public synchronized CacheEditor edit(String key) throws IOException {
        checkNotClosed();
        CacheEntry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new CacheEntry(this, key);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        CacheEditor editor = new CacheEditor(this, entry);
        entry.currentEditor = editor;
        journalWriter.write("DIRTY " + key + "\n");
        journalWriter.flush();
        return editor;
    }

    /**
     * Throws IllegalStateException unless given the editor edit returned for that entry. For a key
     * without a readable value yet, success turns into failure unless the editor marked value 0
     * written and the .tmp file exists.
     */
    public synchronized void completeEdit(CacheEditor editor, boolean success) throws IOException {
        CacheEntry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        if (success && !entry.readable) {
            for (int i = 0; i < valueCount; i++) {
                if (editor.written == null || !editor.written[i] || !entry.getDirtyFile(i).exists()) {
                    success = false;
                    break;
                }
            }
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.getDirtyFile(i);
            if (success && dirty.exists()) {
                File clean = entry.getCleanFile(i);
                clean.delete();
                dirty.renameTo(clean);
                long oldLength = entry.lengths[i];
                entry.lengths[i] = clean.length();
                // Example: replacing a 300-byte value with a 500-byte one raises size by 200.
                size = size - oldLength + entry.lengths[i];
            } else {
                dirty.delete();
            }
        }
        redundantOpCount++;
        entry.currentEditor = null;
        // A previously readable key survives a failed edit with its old file and length; a new key
        // whose edit failed is removed and logged as REMOVE.
        if (entry.readable || success) {
            entry.readable = true;
            journalWriter.write("CLEAN " + entry.key + entry.lengthsText() + "\n");
        } else {
            lruEntries.remove(entry.key);
            journalWriter.write("REMOVE " + entry.key + "\n");
        }
        journalWriter.flush();
        scheduleTrim();
    }

    /**
     * Returns false for an unknown key or one being edited. A failed delete throws before size,
     * the journal or the map change.
     */
    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        CacheEntry entry = lruEntries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = entry.getCleanFile(i);
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        redundantOpCount++;
        journalWriter.append("REMOVE ").append(key).append('\n');
        lruEntries.remove(key);
        scheduleTrim();
        return true;
    }

    public synchronized void flush() throws IOException {
        checkNotClosed();
        journalWriter.flush();
    }

    public synchronized void close() throws IOException {
        if (journalWriter == null) {
            return;
        }
        // Iterates a copy because abandoning the edit of a never-readable key removes it from the
        // map. A second close returns at once.
        for (CacheEntry entry : new ArrayList<>(lruEntries.values())) {
            if (entry.currentEditor != null) {
                completeEdit(entry.currentEditor, false);
            }
        }
        journalWriter.close();
        journalWriter = null;
    }

    /**
     * Example: with 1500 entries a trim is queued when size exceeds maxSize or redundantOpCount
     * reaches 2000; with 3000 entries it needs 3000. Every qualifying call queues another task.
     */
    private void scheduleTrim() {
        if (size > maxSize || (redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size())) {
            executorService.submit(new TrimCacheCallable(this));
        }
    }
}
