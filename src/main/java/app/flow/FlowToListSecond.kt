/*
 * Collects the source flow into a new list through ListCollector, passing the store and index 1.
 */
package app.flow

import app.ads.AdStateStore

class FlowToListSecond(
    private val flow: FlowSource,
    val target: AdStateStore
) {
    suspend operator fun invoke() {
        val destination = ArrayList<Any?>()
        flow.flow.collect(ListCollector(destination, target, 1))
    }
}
