package filters

import com.facebook.internal.D_2
import com.facebook.v_2

/**
 * Events the app settings redact (redacted_events: entries of {"key": replacement name, "value":
 * [event names]}); redactions maps each event name to its replacement.
 */
object ManagedFilter {
    @JvmField
    var enabled = false

    @JvmField
    var redactions: MutableMap<String, String> = HashMap()

    @JvmStatic
    fun refresh() {
        val array = D_2.k(v_2.b(), false)?.r ?: return
        val loaded = HashMap<String, String>()
        for (i in 0 until array.length()) {
            val entry = array.optJSONObject(i) ?: continue
            val replacement = entry.optString("key")
            val events = entry.optJSONArray("value") ?: continue
            for (j in 0 until events.length()) {
                loaded[events.optString(j)] = replacement
            }
        }
        redactions = loaded
    }
}
