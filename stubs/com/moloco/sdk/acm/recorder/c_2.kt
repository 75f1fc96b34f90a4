// Stands in for the Moloco SDK's metrics recorder (com.moloco.sdk.acm.recorder.c_2, an R8-renamed class; Moloco
// is not served): keeps a count per named event in memory.
package com.moloco.sdk.acm.recorder

class c_2 : b_2 {
    private val counts = HashMap<String, Int>()

    @Synchronized
    override fun record(eventName: String) {
        counts[eventName] = (counts[eventName] ?: 0) + 1
    }

    @Synchronized
    fun count(eventName: String): Int = counts[eventName] ?: 0
}
