/*
 * Collects the source flow into a new list through ListCollector, passing the store and index 0.
 */
package app.flow

import app.ads.AdStateStore

class FlowToListFirst(
    private val flow: FlowSource,
    val target: AdStateStore
) {
    suspend operator fun invoke() {
        val destination = ArrayList<Any?>()
        flow.flow.collect(ListCollector(destination, target, 0))
    }
}
