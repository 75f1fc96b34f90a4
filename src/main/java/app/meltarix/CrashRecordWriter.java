/*
 * Writes one crash-related row to the helper's SQLite database when run, choosing the table by
 * kind. The constructor used sets kind. (helper, long, String) sets kind 0, which records a crash
 * timestamp with the current pending SDK names and a category. (helper, String, long) sets kind 1,
 * which records a network id against a timestamp. Kind 0 rows start with server_status 0 and no
 * server_id; CrashStatusUpdater later sets those columns on the rows whose timestamp matches.
 */
package app.meltarix;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;

import app.config.AdConfig;

// 类的用途：是一个 Runnable，把崩溃时间戳（kind 0）或崩溃网络归因（kind 1）写入库中
public final class CrashRecordWriter implements Runnable {
    public final int kind;
    public final MeltaRixHelper dbHelper;
    public final long timestamp;
    public final String payload;

    public CrashRecordWriter(MeltaRixHelper dbHelper, long timestamp, String category) {
        this.kind = 0;
        this.dbHelper = dbHelper;
        this.timestamp = timestamp;
        this.payload = category;
    }

    public CrashRecordWriter(MeltaRixHelper dbHelper, String networkId, long timestamp) {
        this.kind = 1;
        this.dbHelper = dbHelper;
        this.payload = networkId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("timestamp", Long.valueOf(timestamp));
                HashSet<String> hashSet = MeltaRixHelper.pendingSdks;
                StringBuilder sb = new StringBuilder();
                // HashSet iteration order is not specified, so the joined order can differ between
                // runs. For example, {"x","y"} becomes "x,y" or "y,x", and an empty set gives an
                // empty string.
                Iterator<String> it = hashSet.iterator();
                // 以逗号拼接待处理的 SDK
                if (it.hasNext()) {
                    while (true) {
                        String next = (String) it.next();
                        sb.append((CharSequence) next);
                        if (!it.hasNext()) {
                            break;
                        }
                        sb.append((CharSequence) ",");
                    }
                }
                String sb2 = sb.toString();
                contentValues.put("pending_sdks", sb2);
                String str = payload;
                contentValues.put("category", str);
                // New rows start with status 0 and a null server_id, which are set later by the
                // update that matches on timestamp.
                contentValues.put("server_status", (Integer) 0);
                contentValues.put("server_id", (String) null);
                writableDatabase.insert("crash_timestamps", null, contentValues);
                if (AdConfig.debug) {
                    Log.d("CrashTimestampDbHelper", "Crash timestamp inserted, pending SDKs: " + sb2 + ", category: " + str);
                }
                break;
            default:
                SQLiteDatabase writableDatabase2 = dbHelper.getWritableDatabase();
                ContentValues contentValues2 = new ContentValues();
                // Kind 1 rows hold only the network id and the timestamp; no category or status
                // columns are written.
                contentValues2.put("network_id", payload);
                contentValues2.put("timestamp", Long.valueOf(timestamp));
                writableDatabase2.insert("crash_network_attributions", null, contentValues2);
                break;
        }
    }
}
