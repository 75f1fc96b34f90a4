// Stands in for the Moloco SDK's MRAID controller (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.mraid.w_2; Moloco is not served): Y is its scope, commands the MRAID commands it has
// taken (t_2 adds them), e0 the optional bridge that is told the JavaScript to run (c).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

open class w_2(@JvmField val Y: CoroutineScope) : s_2 {
    @JvmField val commands: MutableSharedFlow<x_2> = MutableSharedFlow(replay = 8)
    @JvmField var e0: Bridge? = null

    interface Bridge {
        fun c(script: String)

        /** Opens the click-through url. */
        fun a(url: String)
    }
}
