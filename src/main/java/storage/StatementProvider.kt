package storage

import androidx.room.RoomDatabase

/** Hands out the compiled form of one SQL statement of [database]; [createQuery] gives its SQL. */
abstract class StatementProvider(@JvmField val database: RoomDatabase) {
    abstract fun createQuery(): String
}
