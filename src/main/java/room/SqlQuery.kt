package room

import androidx.room.RoomSQLiteQuery

/** Pooled Room queries, taken with the argument count first. */
object SqlQuery {
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
