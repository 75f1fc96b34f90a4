package app.dispatch2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts (or replaces) WorkManager preference rows on [database]. The second argument is the
 * role number the dispatcher passes; 1 is the Preference table.
 */
class PreferenceInsertAdapter(database: RoomDatabase, @JvmField val role: Int) :
    EntityInsertionAdapter<PreferenceEntry>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(stmt: SupportSQLiteStatement, value: PreferenceEntry) {
        val key = value.mKey
        if (key == null) stmt.bindNull(1) else stmt.bindString(1, key)
        val longValue = value.mValue
        if (longValue == null) stmt.bindNull(2) else stmt.bindLong(2, longValue)
    }
}
