package store

import model.PubSubMessage
import storage.PubSubDbHelper

/** Deletes uploaded messages from the uploader's table, by row id. */
class MessageStore private constructor() {

    /** Deletes every given message; returns the number of rows deleted. */
    fun deleteMessages(messages: List<PubSubMessage>): Int = delete(messages.map { it.id })

    /** Deletes only the given messages tracked a day or more away from now (their project is gone). */
    fun deleteExpiredMessages(messages: List<PubSubMessage>): Int {
        val now = System.currentTimeMillis()
        return delete(messages.filter { Math.abs(now - it.trackTime) >= DAY_MS }.map { it.id })
    }

    private fun delete(ids: List<Long>): Int {
        if (ids.isEmpty()) return 0
        val manager = MessageDbManager.getInstance()
        val helper = manager.dbHelper as PubSubDbHelper
        synchronized(helper) {
            val placeholders = ids.joinToString(",") { "?" }
            val deleted = helper.writableDatabase.delete(
                "othbpubsub", "_id in ($placeholders)", ids.map { it.toString() }.toTypedArray()
            )
            manager.markEmpty(android.database.DatabaseUtils.queryNumEntries(helper.readableDatabase, "othbpubsub") == 0L)
            return deleted
        }
    }

    companion object {
        private const val DAY_MS = 86_400_000L

        private val INSTANCE = MessageStore()

        @JvmStatic
        fun getInstance(): MessageStore = INSTANCE
    }
}
