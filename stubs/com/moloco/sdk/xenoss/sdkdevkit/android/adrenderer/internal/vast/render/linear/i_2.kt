// Stands in for a Moloco SDK constant (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal
// .vast.render.linear.i_2; Moloco is not served): a is the click position (dp) used when a click has
// none of its own, the origin.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2

object i_2 {
    @JvmField
    val a: g_2 = g_2(0f, 0f)
}
