// Stands in for BidMachine rendering's event interceptor contract (io.bidmachine.rendering.internal.event
// .EventInterceptor; the BidMachine SDK is not served): true stops an event with these params.
package io.bidmachine.rendering.internal.event

interface EventInterceptor {
    fun intercept(params: List<Any>): Boolean
}
