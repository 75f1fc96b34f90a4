/*
 * Stores SDK events as JSON rows and uploads them in batches. save serialises an event with Gson
 * under a random UUID; upload claims the uploading flag, reads up to 50 ids and bodies through
 * AdCacheHelper.getPairs, keeps the ids and passes the bodies to EventReporter with an
 * EventUploadCallback; deleteUploaded then removes exactly those ids. upload clears the flag
 * itself only when there is nothing to send.
 */
package io.carty.bidad.sdk;

import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps events in ct_table_event and sends them in batches; only one batch is in flight, and its
 * rows are deleted once the server took it.
 */
public final class EventUploader {
    /**
     * Double-checked lazy singleton; volatile makes the finished object visible to threads that
     * skip the lock.
     */
    public static volatile EventUploader instance;
    public final AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Ids of the batch in flight, set by upload and taken once by deleteUploaded.
     */
    public volatile String[] uploadingIds;

    public static EventUploader getInstance() {
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        return instance;
    }

    public final void save(SdkEvent event) {
        DatabaseManager databaseManager = AdCacheHelper.cacheDb;
        // Events are dropped while the database is not open, and any failure while inserting is
        // only printed.
        if (event == null || databaseManager == null || databaseManager.database == null) {
            return;
        }
        try {
            EventRecord record = new EventRecord();
            record.eventId = UUID.randomUUID().toString();
            record.content = new Gson().toJson(event);
            if (databaseManager.eventDao == null) {
                // The DAO is made on first use and kept on the shared DatabaseManager for later
                // calls.
                databaseManager.eventDao = new EventDao(databaseManager.database);
            }
            databaseManager.eventDao.insert(record);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Sends up to 50 stored events unless a batch is already on its way. */
    public final void upload() {
        // compareAndSet admits a single caller; concurrent calls return at once instead of
        // waiting.
        if (!uploading.compareAndSet(false, true)) {
            return;
        }
        Pair<String[], String[]> pair = null;
        try {
            pair = AdCacheHelper.getPairs(50);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Nothing to send or reading failed: the flag is released so a later call can try again.
        if (pair == null || pair.first == null || pair.second == null) {
            uploading.set(false);
            return;
        }
        uploadingIds = pair.first;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEventUploader", "upload events:" + pair.second.length);
        }
        EventReporter.report(pair.second, new EventUploadCallback(this));
    }

    /** Drops the rows of the batch the server accepted. */
    public final void deleteUploaded() {
        // The field is read and cleared before the checks, so a repeated call deletes nothing the
        // second time.
        String[] ids = uploadingIds;
        uploadingIds = null;
        DatabaseManager databaseManager = AdCacheHelper.cacheDb;
        if (ids == null || ids.length == 0 || databaseManager == null || databaseManager.database == null) {
            return;
        }
        if (databaseManager.eventDao == null) {
            databaseManager.eventDao = new EventDao(databaseManager.database);
        }
        databaseManager.eventDao.deleteByKeys(ids);
    }
}
