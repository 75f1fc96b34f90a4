// Stands in for an InMobi SDK event reporter (com.inmobi.media.cb_2; InMobi is not served): the R8-renamed
// static a(...) records an event name with its fields; nothing is sent.
package com.inmobi.media

class cb_2 {
    val events: MutableList<Pair<String, Map<String, Any>>> = ArrayList()

    companion object {
        @JvmStatic
        fun a(reporter: cb_2, name: String, fields: Map<String, Any>) {
            reporter.events.add(name to fields)
        }
    }
}
