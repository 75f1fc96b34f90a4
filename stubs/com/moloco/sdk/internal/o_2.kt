// Stands in for the Moloco SDK's error value (com.moloco.sdk.internal.o_2; Moloco is not served): a
// description and an error code.
package com.moloco.sdk.internal

data class o_2(@JvmField val description: String, @JvmField val code: Int)
