// Stands in for the Moloco SDK's merged VAST result (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.n_2; Moloco is not served): linear entries, their extras, and per-group linear and
// companion lists.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2

data class n_2(
    @JvmField val a: List<Any?>,
    @JvmField val b: a_2,
    @JvmField val c: List<Any?>,
    @JvmField val d: List<Any?>,
)
