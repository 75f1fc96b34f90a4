/*
 * Stand-in for the Moloco SDK's url tracker (com.moloco.sdk.common_adapter_internal.a_2; Moloco is
 * not served): keeps the urls it was asked to fire (no ad server here).
 */
package com.moloco.sdk.common_adapter_internal

class a_2 {
    val tracked: MutableList<String> = ArrayList()

    fun track(url: String) {
        tracked.add(url)
    }
}
