// Stands in for the Moloco SDK's VAST extras (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal
// .vast.model.a_2; Moloco is not served): an optional header value and two lists of extras.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

data class a_2(
    @JvmField val a: Any?,
    @JvmField val b: List<Any?>,
    @JvmField val c: List<Any?>,
)
