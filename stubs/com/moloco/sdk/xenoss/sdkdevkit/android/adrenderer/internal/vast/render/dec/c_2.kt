// Stands in for the Moloco SDK's DEC (end card) renderer (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.vast.render.dec.c_2; Moloco is not served): k0 is its VAST privacy icon
// (click url X, displayed callback g0, click callback f0, link handler e0); X the creative (b: its
// click-through url), f0 its click tracking, Y the handler that opens links, Z the scope its events
// are sent in; events keeps the events sent, oldest first.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.K0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.N0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

open class c_2 {
    @JvmField val k0: h_2.PrivacyIcon = h_2.PrivacyIcon()
    @JvmField var X: Creative = Creative(null)
    @JvmField val f0: ClickTracking = ClickTracking()
    lateinit var Y: K0_2
    @JvmField val Z: CoroutineScope = CoroutineScope(SupervisorJob())
    @JvmField val events: MutableList<a_2> = java.util.Collections.synchronizedList(mutableListOf())

    class Creative(@JvmField val b: String?)

    /**
     * The end card's click trackers: urls still to fire (null once fired), the tracker of buttons on
     * screen, the user-event service and the VAST tracker that fires them.
     */
    class ClickTracking {
        @JvmField var clickTrackingUrls: List<String>? = null
        @JvmField val viewState: q_2 = r_2()
        @JvmField var services: i_2 = object : i_2 {}
        @JvmField val vastTracker: N0_2 = N0_2()
    }
}
