/*
 * Records the server's status and id on crash rows when run, by updating every crash_timestamps
 * row whose timestamp equals the given one.
 */
package app.meltarix;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/* 按时间戳更新崩溃记录的服务端状态与服务端 id */
public final class CrashStatusUpdater implements Runnable {
    public final MeltaRixHelper dbHelper;
    public final int status;
    public final String serverId;
    public final long timestamp;

    public CrashStatusUpdater(MeltaRixHelper dbHelper, int status, String serverId, long timestamp) {
        this.dbHelper = dbHelper;
        this.status = status;
        this.serverId = serverId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("server_status", Integer.valueOf(status));
        contentValues.put("server_id", serverId);
        // The timestamp is bound as a string argument. If no row matches, nothing changes; if
        // several rows share the timestamp, all of them are updated.
        writableDatabase.update("crash_timestamps", contentValues, "timestamp=?", new String[]{String.valueOf(timestamp)});
    }
}
