// Stands in for the Moloco SDK's success result (com.moloco.sdk.internal.A_2; Moloco is not served):
// holds the value of a call that succeeded.
package com.moloco.sdk.internal

data class A_2(@JvmField val value: Any?)
