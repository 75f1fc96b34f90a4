/*
 * Creates the othbpubsub table at version 1. It has an autoincrement row id, which deletes match
 * on, plus columns for project, topic, data, attributes, kind and track time.
 */
package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The uploader's event database: table othbpubsub holds the stored messages. */
class PubSubDbHelper(context: Context) : SQLiteOpenHelper(context, "othbpubsub.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE othbpubsub (_id INTEGER PRIMARY KEY AUTOINCREMENT, project_id TEXT, topic TEXT, " +
                "data TEXT, attributes TEXT, kind INTEGER, track_time INTEGER)"
        )
    }

    /**
     * Left empty, so an upgrade leaves the existing table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
