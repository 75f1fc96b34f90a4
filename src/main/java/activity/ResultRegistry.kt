package activity

import android.content.Intent

/**
 * Activity results by request code: each code maps to a key, each key to the callback registered
 * for it. A result for a key with no callback, or not marked launched, waits in [pendingResults].
 */
class ResultRegistry {

    fun interface ResultCallback {
        fun onActivityResult(result: Any?)
    }

    class Entry(@JvmField val callback: ResultCallback?)

    /** A finished activity's result code and data. */
    data class ActivityResultValue(val resultCode: Int, val data: Intent?)

    @JvmField
    val keysByCode = HashMap<Int, String>()

    @JvmField
    val entriesByKey = HashMap<String, Entry>()

    @JvmField
    val pendingKeys = ArrayList<String>()

    @JvmField
    val pendingResults = HashMap<String, Any?>()

    @JvmField
    val launchedKeys = ArrayList<String>()

    /** Delivers a result; false when the request code has no registered key. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = keysByCode[requestCode] ?: return false
        val result = ActivityResultValue(resultCode, data)
        val callback = entriesByKey[key]?.callback
        if (callback == null || !launchedKeys.remove(key)) {
            pendingKeys.remove(key)
            pendingResults[key] = result
            return true
        }
        callback.onActivityResult(result)
        return true
    }
}
