// Stands in for the Moloco SDK's metrics recorder contract (com.moloco.sdk.acm.recorder.b_2, an R8-renamed
// interface; Moloco is not served): counts named events.
package com.moloco.sdk.acm.recorder

interface b_2 {
    fun record(eventName: String)
}
