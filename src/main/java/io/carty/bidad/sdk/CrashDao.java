/*
 * Maps crash records to and from the ct_table_crash SQLite table, keyed by crash id. It gives the
 * base DAO the table name and key column, plus the per-row steps for creating the table, binding
 * an insert, building ContentValues and reading a cursor row.
 */
package io.carty.bidad.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * 崩溃Dao
 */
public final class CrashDao extends BaseDao {

    public CrashDao(SQLiteDatabase database) {
        super(database, "ct_table_crash", "ct_crash_id");
    }

    @Override
    public final void bindStatement(SQLiteStatement stmt, Object value) {
        // Indexes 1 to 3 must match the column order in insertSql. bindString throws on a null
        // crashId or content.
        CrashRecord bo = (CrashRecord) value;
        stmt.bindString(1, bo.crashId);
        stmt.bindLong(2, bo.createTime);
        stmt.bindString(3, bo.content);
    }

    @Override
    public final String insertSql() {
        // OR REPLACE means a record whose crash id is already stored overwrites the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO ct_table_crash (ct_crash_id, ct_create_time, ct_content) VALUES (?, ?, ?)";
    }

    @Override
    public final String createTableSql() {
        return "CREATE TABLE IF NOT EXISTS ct_table_crash (\"ct_crash_id\" VARCHAR PRIMARY KEY NOT NULL, \"ct_create_time\" LONG, \"ct_content\" TEXT);";
    }

    @Override
    public final ContentValues toContentValues(Object value) {
        CrashRecord bo = (CrashRecord) value;
        ContentValues values = new ContentValues();
        values.put("ct_crash_id", bo.crashId);
        values.put("ct_create_time", bo.createTime);
        values.put("ct_content", bo.content);
        return values;
    }

    @Override
    public final CrashRecord fromCursor(Cursor cursor) {
        CrashRecord crashBo = new CrashRecord();
        // getColumnIndex gives -1 for a missing column, so the cursor must select all three
        // columns.
        crashBo.crashId = cursor.getString(cursor.getColumnIndex("ct_crash_id"));
        crashBo.createTime = cursor.getLong(cursor.getColumnIndex("ct_create_time"));
        crashBo.content = cursor.getString(cursor.getColumnIndex("ct_content"));
        return crashBo;
    }
}
