// Stands in for the Moloco SDK's linear creative (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal
// .vast.model.l_2; Moloco is not served): a wraps the linear ad, whose d are its entries, e its extras and
// f its per-group items.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

data class l_2(@JvmField val a: Linear) {
    data class Linear(
        @JvmField val d: List<Any?>,
        @JvmField val e: a_2?,
        @JvmField val f: List<Any?>,
    )
}
