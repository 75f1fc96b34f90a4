/*
 * Stand-in for an obfuscated Moloco SDK helper (com.moloco.sdk.internal.j_2; Moloco is not served):
 * a is the default model; d(model) gives the model's ad markup, or an empty string; a(h, v) is the
 * Compose alignment of a placement code pair (0 start, 1 centre, 2 end; horizontal, vertical).
 */
package com.moloco.sdk.internal

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import com.moloco.sdk.internal.ortb.model.h0_2

object j_2 {
    @JvmField
    val a: Lazy<Any?> = lazy { h0_2() }

    @JvmStatic
    fun d(model: h0_2): String = model.adm ?: ""

    @JvmStatic
    fun a(horizontal: Int, vertical: Int): Alignment =
        BiasAlignment((horizontal.coerceIn(0, 2) - 1).toFloat(), (vertical.coerceIn(0, 2) - 1).toFloat())
}
