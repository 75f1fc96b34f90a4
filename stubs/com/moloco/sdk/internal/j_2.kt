/*
 * Stand-in for an obfuscated Moloco SDK helper (com.moloco.sdk.internal.j_2; Moloco is not served):
 * a is the default model; d(model) gives the model's ad markup, or an empty string.
 */
package com.moloco.sdk.internal

import com.moloco.sdk.internal.ortb.model.h0_2

object j_2 {
    @JvmField
    val a: Lazy<Any?> = lazy { h0_2() }

    @JvmStatic
    fun d(model: h0_2): String = model.adm ?: ""
}
