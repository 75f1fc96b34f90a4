// Stands in for BidMachine rendering's callback processor (io.bidmachine.rendering.internal.event
// .CallbackProcessor; the BidMachine SDK is not served): receives each event that got past the
// interceptors, with the action the event map holds for it and the event's arguments.
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.model.EventType

fun interface CallbackProcessor {
    fun process(sourceName: String, eventType: EventType, action: Any, params: List<Any?>)
}
