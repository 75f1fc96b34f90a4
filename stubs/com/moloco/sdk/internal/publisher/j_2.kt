// Stands in for the Moloco SDK's ad-load timeout calculator (com.moloco.sdk.internal.publisher.j_2;
// Moloco is not served): a(requested) gives the timeout to use as a raw kotlin.time.Duration value.
// The stand-in applies no server-side adjustment, so the requested timeout is used as it is.
package com.moloco.sdk.internal.publisher

open class j_2 {
    /** calculateTimeout. */
    open fun a(requestedRaw: Long): Long = requestedRaw
}
