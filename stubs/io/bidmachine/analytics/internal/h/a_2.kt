// Stands in for a BidMachine analytics class (io.bidmachine.analytics.internal.h.a_2; the BidMachine SDK
// is not served): the event type whose instances ActionDispatcher's default (kind 8) predicate accepts.
package io.bidmachine.analytics.internal.h

open class a_2
