/*
 * Maps EventRecord objects to rows of ct_table_event for BaseDao. It supplies the table and insert
 * SQL, binds a record to a compiled insert, converts a record to ContentValues, and rebuilds one
 * from a cursor row. Column names in all four methods must stay in step with createTableSql.
 */
package io.carty.bidad.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

/**
 * event dao
 */
public final class EventDao extends BaseDao {
    public EventDao(SQLiteDatabase database) {
        super(database, "ct_table_event", "ct_event_id");
    }

    @Override
    public final void bindStatement(SQLiteStatement statement, Object entity) {
        // Bind indexes 1 to 4 follow the column order in insertSql; eventId and content must be
        // non-null, since Android's bindString rejects null.
        EventRecord record = (EventRecord) entity;
        statement.bindString(1, record.eventId);
        statement.bindLong(2, record.createTime);
        statement.bindString(3, record.content);
        // A null or empty extra is bound as an empty string.
        statement.bindString(4, TextUtils.isEmpty(record.extra) ? "" : record.extra);
    }

    @Override
    public final String insertSql() {
        String sql = "INSERT OR REPLACE INTO ct_table_event (ct_event_id, ct_create_time, "
            + "ct_content, ct_extra) VALUES (?, ?, ?, ?)";
        if (CartyLog.isLogEnabled()) {
            Log.d("EventDao", "createInsertStatementSql: " + sql);
        }
        return sql;
    }

    @Override
    public final String createTableSql() {
        final String sql =
            "CREATE TABLE IF NOT EXISTS ct_table_event ("
                + "ct_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
                + "ct_event_id VARCHAR, "
                + "ct_create_time LONG, "
                + "ct_content VARCHAR, "
                + "ct_extra VARCHAR )";

        if (CartyLog.isLogEnabled()) {
            Log.d("EventDao", "createSql: " + sql);
        }
        return sql;
    }

    @Override
    public final ContentValues toContentValues(Object record) {
        EventRecord eventRecord = (EventRecord) record;
        ContentValues contentValues = new ContentValues();

        contentValues.put("ct_event_id", eventRecord.eventId);
        contentValues.put("ct_create_time", eventRecord.createTime);
        contentValues.put("ct_content", eventRecord.content);
        // Unlike bindStatement, a null extra is stored here as SQL NULL.
        contentValues.put("ct_extra", eventRecord.extra);

        return contentValues;
    }

    @Override
    public final Object fromCursor(Cursor cursor) {
        EventRecord event = new EventRecord();
        // getColumnIndex returns -1 for a column absent from the query, so the cursor must select
        // all four of these columns.
        event.eventId = cursor.getString(cursor.getColumnIndex("ct_event_id"));
        event.createTime = cursor.getLong(cursor.getColumnIndex("ct_create_time"));
        event.content = cursor.getString(cursor.getColumnIndex("ct_content"));
        event.extra = cursor.getString(cursor.getColumnIndex("ct_extra"));
        return event;
    }
}
