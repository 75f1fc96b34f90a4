/*
 * Handles the result of uploading stored crash records. On success it deletes the uploaded rows by
 * their ids. On failure it only logs, so the rows stay in the table.
 */
package io.carty.bidad.sdk;

import android.util.Pair;

/**
 * crash 上报回调
 */
public final class CrashUploadCallback extends TrackingCallback {
    /**
     * first holds the crash ids to delete after success. second is not read here.
     */
    public final Pair<String[], String[]> crashPair;

    public CrashUploadCallback(CrashReporter owner, Pair<String[], String[]> crashPair) {
        this.crashPair = crashPair;
    }

    @Override
    public final void onFailed(int status, String msg) {
        CartyLog.logDebug("push crash failed");
    }

    @Override
    public final void onSuccess(int status, String msg) {
        CartyLog.logDebug("push crash success");
        String[] keys = crashPair.first;
        // Nothing is deleted when the database is not open or the id array is null or empty.
        if (AdCacheHelper.cacheDb != null && keys != null && keys.length != 0) {
            DatabaseManager session = AdCacheHelper.cacheDb;
            if (session.cacheStore == null) {
                session.cacheStore = new CrashDao(session.database);
            }
            session.cacheStore.deleteByKeys(keys);
        }
    }
}
