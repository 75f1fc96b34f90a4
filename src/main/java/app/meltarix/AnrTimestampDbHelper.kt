package app.meltarix

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The ANR timestamps store: one row per ANR, with the comma-separated names of the SDKs that still
 * have to report it (pending_sdks).
 */
class AnrTimestampDbHelper(context: Context) : SQLiteOpenHelper(context, "anr_timestamps.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE anr_timestamps (timestamp INTEGER PRIMARY KEY, pending_sdks TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS anr_timestamps")
        onCreate(db)
    }
}
