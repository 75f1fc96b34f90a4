package json

import org.json.JSONArray
import org.json.JSONObject

/** Turns a property map into a JSONObject: nested maps and collections become JSON objects and arrays, nulls stay JSON null. */
object JsonConverter {
    @JvmStatic
    fun fromMap(map: Map<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key, wrap(value))
        }
        return json
    }

    private fun wrap(value: Any?): Any? = when (value) {
        null -> JSONObject.NULL
        is Map<*, *> -> JSONObject().also { json -> value.forEach { (k, v) -> json.put(k.toString(), wrap(v)) } }
        is Collection<*> -> JSONArray().also { array -> value.forEach { array.put(wrap(it)) } }
        is Array<*> -> JSONArray().also { array -> value.forEach { array.put(wrap(it)) } }
        else -> JSONObject.wrap(value)
    }
}
