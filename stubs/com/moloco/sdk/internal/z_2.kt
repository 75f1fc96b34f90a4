// Stands in for the Moloco SDK's failure result (com.moloco.sdk.internal.z_2; Moloco is not served):
// holds the error of a call that failed.
package com.moloco.sdk.internal

data class z_2(@JvmField val error: Any?)
