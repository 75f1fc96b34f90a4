// Stands in for the Moloco SDK's event id wrapper (com.moloco.sdk.internal.publisher.G_2; Moloco is not served).
package com.moloco.sdk.internal.publisher

data class G_2(@JvmField val a: String)
