// Stands in for the Moloco SDK's error reporting service (com.moloco.sdk.internal.error.b_2, an R8-renamed
// interface; Moloco is not served): a() reports a named error with its context.
package com.moloco.sdk.internal.error

interface b_2 {
    fun a(errorName: String, context: a_2)
}
