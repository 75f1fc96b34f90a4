package instrument

import codeless.listeners.CrashUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * One instrument report: its [type], when it was made (seconds), the [features] it names, and the
 * [filename] it is saved under in the SDK's reports directory, from where the report sender posts it.
 */
class InstrumentReport {
    var type: ReportType? = null
    var timestamp: Long? = null
    var features: JSONArray? = null
    var filename: String? = null

    /** Writes the report as JSON; does nothing without a file name or reports directory. */
    fun save() {
        val name = filename ?: return
        val dir = CrashUtils.getReportsDirectory() ?: return
        val json = JSONObject()
        features?.let { json.put("feature_names", it) }
        timestamp?.let { json.put("timestamp", it) }
        try {
            File(dir, name).writeText(json.toString())
        } catch (_: Exception) {
        }
    }
}
