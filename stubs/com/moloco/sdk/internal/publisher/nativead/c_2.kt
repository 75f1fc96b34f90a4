// Stands in for the Moloco SDK's native ad (com.moloco.sdk.internal.publisher.nativead.c_2; Moloco is
// not served): handleGeneralAdClick counts the clicks.
package com.moloco.sdk.internal.publisher.nativead

open class c_2 {
    @JvmField var clicks: Int = 0

    open fun handleGeneralAdClick() {
        clicks++
    }
}
