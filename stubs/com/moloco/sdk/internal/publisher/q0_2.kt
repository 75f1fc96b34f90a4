// Stands in for the Moloco SDK's full-screen ad loader (com.moloco.sdk.internal.publisher.q0_2; Moloco is
// not served). X is the context, Z the ad payload, g0 the ad type, k0 the ad renderer, m0 the metrics
// recorder, h0 turns a creative into its renderer settings (r0), s0 the creative's extra data, i0 the
// link holding the ad now loaded (Y), its bid data (Z) and event id (e0); a(listener) drops the ad loaded before.
package com.moloco.sdk.internal.publisher

import android.content.Context

open class q0_2(
    @JvmField val X: Context,
    @JvmField val Z: Any?,
    @JvmField val g0: Any?,
    @JvmField val k0: Any?,
    @JvmField val m0: Any?,
    @JvmField val h0: Function1<Any?, Any?>,
) {
    @JvmField val i0: ContextLink = ContextLink()
    @JvmField var r0: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l_2? = null
    @JvmField var s0: Any? = null

    class ContextLink {
        @JvmField var Y: Any? = null
        @JvmField var Z: Any? = null
        @JvmField var e0: G_2? = null
    }

    open fun a(listener: Any?) {
        i0.Y = null
    }
}
