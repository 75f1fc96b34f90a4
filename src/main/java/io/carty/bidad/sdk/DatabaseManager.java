/*
 * Opens the SDK's writable SQLite database once per process and holds the data access objects
 * built on it. A failed open is logged and leaves database null, so every DAO created from it must
 * cope with a null database.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util.StringHelpers;

/**
 * 数据库管理类，持有可写数据库及各数据访问对象
 */
public final class DatabaseManager {
    public final SQLiteDatabase database;
    public static volatile DatabaseManager instance;

    public DatabaseManager(Context context) {
        SQLiteDatabase writableDatabase = null;
        try {
            final LayoutResIds helper = new LayoutResIds(context);
            writableDatabase = helper.getWritableDatabase();
        } catch (Throwable e) {
            String message = StringHelpers.appendErrorMessage(e, new StringBuilder("db create failed:"));
            if (CartyLog.isLogEnabled()) {
                Log.e("CartySDK", message);
            }
        }
        database = writableDatabase;
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Both DAOs start null and are created lazily by their users; CrashReporter, for example,
     * fills cacheStore on first use.
     */
    public EventDao eventDao = null;
    public CrashDao cacheStore = null;
}
