package room

/** Room's database base class, under the name the dispatchers use. */
typealias RoomDatabaseBase = androidx.room.RoomDatabase
