/*
 * Reads stored crash records from the shared cache database and hands their contents to
 * EventReporter for upload. scheduleCrashUpload queues a RunnableFactory task, built with this
 * reporter, on the ThreadManager I/O executor, so the caller's thread does no database work.
 * pushCrashes turns CrashDao rows into two parallel arrays of ids and contents. It returns early
 * when there is no database or no rows; otherwise it reports the contents with a
 * CrashUploadCallback that receives both arrays.
 */
package io.carty.bidad.sdk;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;

/**
 * 崩溃报告类，负责上传本地记录的崩溃信息
 */
public final class CrashReporter {

    public final CrashHandler crashStore = new CrashHandler();
    public static volatile CrashReporter instance;

    /**
     * 获取单例实例（双重检查锁定）
     * @return 单例实例
     */
    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 在线程池中触发崩溃上传任务
     */
    public final void scheduleCrashUpload() {
        ThreadManager.getInstance().ioExecutor.execute(new RunnableFactory.AdapterUpdateCallback(this, 16));
    }

    /**
     * 上传崩溃报告
     */
    public final void pushCrashes() {
        Pair<String[], String[]> crashPair = null;
        if (AdCacheHelper.cacheDb != null) {
            DatabaseManager databaseManager = AdCacheHelper.cacheDb;
            // The crash DAO is created lazily on the shared DatabaseManager and then reused by
            // later pushes.
            if (databaseManager.cacheStore == null) {
                databaseManager.cacheStore = new CrashDao(databaseManager.database);
            }
            BaseDao crashDao = databaseManager.cacheStore;
            ArrayList crashes = crashDao.queryRows(0);
            if (!crashes.isEmpty()) {
                int size = crashes.size();
                String[] ids = new String[size];
                String[] contents = new String[size];
                // Both arrays are filled in the same loop, so ids[i] and contents[i] always
                // describe the same record.
                crashPair = new Pair<>(ids, contents);
                for (int i = 0; i < size; i++) {
                    CrashRecord record = (CrashRecord) crashes.get(i);
                    ids[i] = record.crashId;
                    contents[i] = record.content;
                }
            }
        }
        // This path covers both a missing database and an empty query result.
        if (crashPair == null || crashPair.first == null || crashPair.second == null) {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTCrashManager", "no crash to push");
            }
            return;
        }
        // Only the contents are sent, but the callback receives the whole pair, so the ids stay
        // available once the upload finishes.
        EventReporter.report(crashPair.second, new CrashUploadCallback(this, crashPair));
    }
}
