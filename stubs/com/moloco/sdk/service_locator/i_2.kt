// Stands in for the Moloco SDK's service locator (com.moloco.sdk.service_locator.i_2; Moloco is not served):
// a() gives the shared JSON component.
package com.moloco.sdk.service_locator

object i_2 {
    private val component = Any()

    @JvmStatic
    fun a(): Any = component
}
