package app.flow

import app.ads.AdStateStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gathers a flow's values into [destination] and publishes a copy of the list gathered so far to
 * [target] after each value. [index] tells the three FlowToList variants apart.
 */
class ListCollector(
    private val destination: ArrayList<Any?>,
    private val target: AdStateStore,
    @JvmField val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        destination.add(value)
        target.value = ArrayList(destination)
    }
}
