package app.language

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class AppPreferences(val context: Context, val prefs: SharedPreferences) {

    fun getString(key: String): String? {
        // Null when the key is absent.
        return prefs.getString(key, null)
    }

    fun putString2(key: String, value: String?) {
        // apply() updates memory at once and writes to disk in the background.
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

    fun getBoolean(key: String): Boolean {
        // False when the key is absent.
        return prefs.getBoolean(key, false)
    }

    /**
     * An absent or blank value gives an empty string.
     */
    fun getDeveloperProxyIp(): String = getString("developer_proxy_ip")?.trim().orEmpty()

    fun getDeveloperProxyPort(): String = getString("developer_proxy_port")?.trim().orEmpty()

    companion object {
        // Exposes GSON as a static field to Java callers.
        @JvmField
        val GSON: Gson = Gson()
    }
}
