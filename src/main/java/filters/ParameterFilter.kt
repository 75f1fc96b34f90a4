package filters

import org.json.JSONArray

/**
 * Sensitive parameters of the app settings (sensitive_params: entries of {"key": event name,
 * "value": [parameter names]}). rules holds those listed for every event (key "_MTSDK_Default_"),
 * extraRules those of single events.
 */
object ParameterFilter {
    private const val DEFAULT_KEY = "_MTSDK_Default_"

    @JvmField
    var enabled = false

    @JvmField
    var rules: MutableSet<String> = HashSet()

    @JvmField
    var extraRules: MutableMap<String, MutableSet<String>> = HashMap()

    @JvmStatic
    fun load(array: JSONArray?) {
        if (array == null) return
        val defaults = HashSet<String>()
        val perEvent = HashMap<String, MutableSet<String>>()
        for (i in 0 until array.length()) {
            val entry = array.optJSONObject(i) ?: continue
            val key = entry.optString("key")
            val values = entry.optJSONArray("value") ?: continue
            val names = HashSet<String>()
            for (j in 0 until values.length()) {
                names.add(values.optString(j))
            }
            if (key == DEFAULT_KEY) {
                defaults.addAll(names)
            } else if (key.isNotEmpty()) {
                perEvent[key] = names
            }
        }
        rules = defaults
        extraRules = perEvent
    }
}
