// Stands in for the Moloco SDK's VAST ad controller (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.vast.render.ad.s_2; Moloco is not served). No ad parts are played: it keeps
// the rendered buttons, the current playlist item (e0) and the reported events; moving on from the
// only part dismisses the ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2

open class s_2 : B_2 {
    @JvmField val renderedButtons: MutableList<d_2> = mutableListOf()
    @JvmField var isDismissed: Boolean = false

    /** onButtonRendered. */
    open fun e(button: d_2) {
        renderedButtons.add(button)
    }

    /** The playlist item now shown (null: none). */
    @JvmField val e0: kotlinx.coroutines.flow.MutableStateFlow<G_2?> = kotlinx.coroutines.flow.MutableStateFlow(null)

    /** Events reported through [c], oldest first. */
    @JvmField val events: MutableList<e_2> = mutableListOf()
    @JvmField var replays: Int = 0

    /** onReplay: the ad is shown again from the start. */
    open fun a() {
        replays++
        isDismissed = false
    }

    /** Reports an ad event. */
    open fun c(event: e_2) {
        events.add(event)
    }

    /** goNextAdPartOrDismissAd: there is no next part, so the ad is dismissed. */
    open fun g() {
        isDismissed = true
    }
}
