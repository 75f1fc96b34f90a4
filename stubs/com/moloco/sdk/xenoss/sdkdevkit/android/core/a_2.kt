/*
 * Stand-ins for the Moloco SDK's device-info providers (com.moloco.sdk.xenoss.sdkdevkit.android.core
 * .a_2 and b_2; Moloco is not served): a_2.a lazily gives the b_2 whose a is the user agent (the
 * system http.agent property).
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core

class b_2(@JvmField val a: Lazy<Any?>)

object a_2 {
    @JvmField
    val a: Lazy<Any?> = lazy { b_2(lazy { System.getProperty("http.agent") ?: "" }) }
}
