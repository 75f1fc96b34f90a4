/*
 * Keeps one process-wide manager, created lazily with double-checked locking on the companion. Its
 * database helper is built on the current Application, found reflectively through ActivityThread.
 */
package store

import android.app.Application
import storage.PubSubDbHelper

/**
 * Owns the uploader's database helper ([dbHelper]) and whether the table was last seen empty.
 */
class MessageDbManager private constructor(@JvmField val dbHelper: Any) {

    @Volatile
    var isEmpty: Boolean = false
        private set

    /**
     * isEmpty is volatile, so a value set after a delete is visible to other threads.
     */
    fun markEmpty(empty: Boolean) {
        isEmpty = empty
    }

    companion object {
        @Volatile
        private var instance: MessageDbManager? = null

        @JvmStatic
        fun getInstance(): MessageDbManager = instance ?: synchronized(this) {
            instance ?: MessageDbManager(PubSubDbHelper(currentApplication())).also { instance = it }
        }

        private fun currentApplication(): Application =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }
}
