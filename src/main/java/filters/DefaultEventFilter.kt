package filters

import com.facebook.internal.D_2
import com.facebook.v_2
import org.json.JSONObject

/**
 * Events with restricted parameters in the app settings' restrictive data setting (a JSON object
 * keyed by event name); entries holds those event names.
 */
object DefaultEventFilter {
    @JvmField
    var enabled = false

    @JvmField
    var entries: MutableSet<String> = HashSet()

    @JvmStatic
    fun refresh() {
        val setting = D_2.k(v_2.b(), false)?.settings?.restrictiveDataSetting
        if (setting.isNullOrEmpty()) return
        val json = JSONObject(setting)
        val loaded = HashSet<String>()
        val keys = json.keys()
        while (keys.hasNext()) {
            loaded.add(keys.next())
        }
        entries = loaded
    }
}
