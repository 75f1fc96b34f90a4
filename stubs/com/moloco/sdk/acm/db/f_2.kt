// Stands in for the Moloco SDK's metrics database call (com.moloco.sdk.acm.db.f_2; Moloco is not served):
// a() runs the call it was made with.
package com.moloco.sdk.acm.db

class f_2(private val call: suspend () -> Any?) {
    suspend fun a(): Any? = call()
}
