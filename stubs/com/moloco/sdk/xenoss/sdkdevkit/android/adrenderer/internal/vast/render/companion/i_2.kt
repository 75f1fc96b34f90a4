// Stands in for the Moloco SDK's companion-ad view model (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.render.companion.i_2; Moloco is not served): j0 is the last click position in dp,
// X the creative (d: its click-through url), k0 the click tracker, g0_3 the handler that opens
// links; a(event) records an event.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.K0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2

class i_2 {
    @JvmField var j0: g_2? = null
    @JvmField var X: Creative = Creative(null)
    @JvmField val k0: ClickTracker = ClickTracker()
    lateinit var g0_3: K0_2
    @JvmField val events: MutableList<a_2> = mutableListOf()

    fun a(event: a_2) {
        events.add(event)
    }

    class Creative(@JvmField val d: String?)

    /** Keeps the click positions it is told (f). */
    class ClickTracker {
        @JvmField val clicks: MutableList<g_2> = mutableListOf()

        fun f(position: g_2) {
            clicks.add(position)
        }
    }
}
