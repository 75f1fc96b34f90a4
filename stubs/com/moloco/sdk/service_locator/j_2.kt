// Stands in for the Moloco SDK's service locator (com.moloco.sdk.service_locator.j_2; Moloco is not served):
// b() gives the shared JSON parser (Gson).
package com.moloco.sdk.service_locator

import com.google.gson.Gson

object j_2 {
    private val json = Gson()

    @JvmStatic
    fun b(): Any = json
}
