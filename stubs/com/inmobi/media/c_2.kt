// Stands in for an InMobi SDK event sink (com.inmobi.media.c_2; InMobi is not served): the R8-renamed static
// a(...) records an event; nothing is sent.
package com.inmobi.media

class c_2 {
    val events: MutableList<w5> = ArrayList()

    companion object {
        @JvmStatic
        fun a(sink: c_2, event: w5) {
            sink.events.add(event)
        }
    }
}
