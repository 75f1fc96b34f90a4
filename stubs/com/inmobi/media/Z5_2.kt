// Stands in for an InMobi SDK event reporter (com.inmobi.media.Z5_2; InMobi is not served): the R8-renamed
// static a(...) records an event name with its fields; nothing is sent.
package com.inmobi.media

class Z5_2 {
    val events: MutableList<Pair<String, Map<String, Any>>> = ArrayList()

    companion object {
        /** a(reporter) drops the recorded events and gives Unit back. */
        @JvmStatic
        fun a(reporter: Z5_2): Any {
            reporter.events.clear()
            return Unit
        }

        @JvmStatic
        fun a(reporter: Z5_2, name: String, fields: Map<String, Any>) {
            reporter.events.add(name to fields)
        }

        /** Records a JSON payload under its "name" field (empty when absent) with its other fields. */
        @JvmStatic
        fun a(reporter: Z5_2, json: org.json.JSONObject): Any {
            val fields = LinkedHashMap<String, Any>()
            for (key in json.keys()) if (key != "name") fields[key] = json.get(key)
            reporter.events.add(json.optString("name") to fields)
            return Unit
        }
    }
}
