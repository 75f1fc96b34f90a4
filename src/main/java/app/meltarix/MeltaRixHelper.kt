package app.meltarix

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The crash store: crash_timestamps holds one row per crash (the SDKs still to report it, its
 * category and the server's status and id), crash_network_attributions the ad network a crash
 * was attributed to.
 */
class MeltaRixHelper(context: Context) : SQLiteOpenHelper(context, "meltarix.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE crash_timestamps (timestamp INTEGER, pending_sdks TEXT, category TEXT, " +
                "server_status INTEGER, server_id TEXT)"
        )
        db.execSQL("CREATE TABLE crash_network_attributions (network_id TEXT, timestamp INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS crash_timestamps")
        db.execSQL("DROP TABLE IF EXISTS crash_network_attributions")
        onCreate(db)
    }

    companion object {
        /** The SDKs that have yet to report the crashes recorded from now on. */
        @JvmField
        val pendingSdks = HashSet<String>()
    }
}
