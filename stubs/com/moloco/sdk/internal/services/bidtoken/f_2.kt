// Stands in for the Moloco SDK's "no client token configuration" value
// (com.moloco.sdk.internal.services.bidtoken.f_2; Moloco is not served).
package com.moloco.sdk.internal.services.bidtoken

class f_2 private constructor() {
    companion object {
        @JvmField
        val a = f_2()
    }
}
