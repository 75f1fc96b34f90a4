/*
 * Base for a table-backed store whose subclasses supply the SQL and the row mapping. The
 * constructor probes the table with a one-row select and runs createTableSql only when that probe
 * fails. Single-item inserts and deletes call the database directly. Larger batches reuse one
 * compiled statement inside a transaction opened by beginTx and closed by endTx. insert,
 * deleteByKeys and queryRows catch and print errors instead of throwing them.
 */
package io.carty.bidad.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;

public abstract class BaseDao {
    public final SQLiteDatabase database;
    public final String tableName;
    public final String keyColumn;

    /**
     * One-time setup. Creates the backing table if it does not yet exist.
     */
    public BaseDao(SQLiteDatabase database, String tableName, String keyColumn) {
        this.database = database;
        this.tableName = tableName;
        this.keyColumn = keyColumn;

        String[] columns = null;
        Cursor cursor = null;
        try {
            // A missing table makes rawQuery throw, which leaves columns null.
            cursor = database.rawQuery("SELECT * FROM " + tableName + " limit 1 ", null);
            if (cursor != null) {
                columns = cursor.getColumnNames();
            }
        } catch (Throwable ignored) {
            // A missing table makes the query fail; it is created below.
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                    // There's not a lot we can do in that case.
                }
            }
        }

        // An existing table is left untouched, even if its columns differ from what createTableSql
        // would build.
        if (columns == null) {
            database.execSQL(createTableSql());
            String message = "createTable: " + this.tableName;
            if (LogUtil.isLoggable("CartySDK")) {
                Log.i("BaseDao", message);
            }
        }
    }

    /**
     * Returns the sql to create the table.
     */
    public abstract String createTableSql();

    /**
     * Returns the sql to insert a new row.
     */
    public abstract String insertSql();

    public abstract ContentValues toContentValues(Object value);

    public abstract Object fromCursor(Cursor cursor);

    public abstract void bindStatement(SQLiteStatement statement, Object value);

    public final void insert(Object... values) {
        if (values.length == 0) {
            return;
        } else if (values.length == 1) {
            try {
                database.replace(tableName, null, toContentValues(values[0]));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }

        try {
            beginTx();
            // For two or more values, insertSql is compiled once and rebound for each value. If
            // any bind or insert throws, setTransactionSuccessful is skipped and endTx rolls back
            // the whole batch.
            SQLiteStatement statement = database.compileStatement(insertSql());
            for (Object value : values) {
                bindStatement(statement, value);
                statement.executeInsert();
            }
            try {
                database.setTransactionSuccessful();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            endTx();
        }
    }

    public final void beginTx() {
        try {
            // With write-ahead logging, a non-exclusive transaction lets readers continue;
            // otherwise an exclusive one is opened.
            if (database.isWriteAheadLoggingEnabled()) {
                database.beginTransactionNonExclusive();
            } else {
                database.beginTransaction();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void endTx() {
        try {
            database.endTransaction();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final ArrayList queryRows(int limit) {
        Cursor cursor = null;
        // A limit of 0 or below becomes null, so every row is read; for example, queryRows(0)
        // returns the whole table.
        String strLimit = limit > 0 ? String.valueOf(limit) : null;
        ArrayList list = new ArrayList();
        try {
            cursor = database.query(tableName, null, null, null, null, null, null, strLimit);
            while (cursor.moveToNext()) {
                // If fromCursor throws partway, the rows mapped so far are still returned.
                list.add(fromCursor(cursor));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                    // There's not a lot we can do in that case.
                }
            }
        }
        return list;
    }

    public final void deleteByKeys(String... keys) {
        if (keys.length == 0) {
            return;
        } else if (keys.length == 1) {
            try {
                database.delete(tableName, keyColumn + "=?", new String[]{keys[0]});
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }

        try {
            beginTx();
            // tableName and keyColumn are joined into the SQL text; only the key itself is bound.
            SQLiteStatement statement = database.compileStatement("delete from " + tableName + " where " + keyColumn + "=?");
            for (String key : keys) {
                statement.bindString(1, key);
                statement.execute();
            }
            try {
                database.setTransactionSuccessful();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            endTx();
        }
    }
}
