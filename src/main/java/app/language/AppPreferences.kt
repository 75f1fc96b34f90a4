/*
 * Wraps a SharedPreferences instance with typed reads and writes; each write opens its own editor
 * and calls apply(), so later reads see the value at once while the disk write happens in the
 * background. Reads return null or false for absent keys.
 */
package app.language

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class AppPreferences(val context: Context, val prefs: SharedPreferences) {

    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun putString2(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putInt2(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putBoolean2(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun remove2(key: String) {
        prefs.edit().remove(key).apply()
    }

    // The same writes under the names most callers use.
    fun putString(key: String, value: String?) = putString2(key, value)

    fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)

    fun saveBoolean(key: String, value: Boolean) = putBoolean2(key, value)

    fun remove(key: String) = remove2(key)

    /**
     * An absent key reads as false, the same as a stored false.
     */
    fun getBoolean(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    /**
     * Trims the stored text and returns an empty string when the key is unset, so callers never
     * get null.
     */
    fun getProxyHost(): String = getString("developer_proxy_ip")?.trim().orEmpty()

    fun getProxyPort(): String = getString("developer_proxy_port")?.trim().orEmpty()

    companion object {
        // Exposes gson as a static field to Java callers.
        @JvmField
        val gson: Gson = Gson()
    }
}
