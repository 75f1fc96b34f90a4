// Stands in for the Moloco SDK's full-screen ad view (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.c_2; Moloco is not served): q0 is set when the ad was closed by force, f0 the
// MRAID controller, n0/m0/l0 where its errors go,
// destroy() marks it destroyed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

open class c_2 {
    @JvmField val q0: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField var isDestroyed: Boolean = false

    /** The MRAID controller of the ad's web content (mraid.w_2), once it is made. */
    @JvmField var f0: Any? = null

    /** Whether the ad is shown full screen (n0): its errors go to m0 then, to l0 otherwise. */
    @JvmField var n0: Boolean = false
    @JvmField var m0: ErrorListener? = null
    @JvmField var l0: ErrorListener? = null

    fun interface ErrorListener {
        fun c(error: Any?)
    }

    open fun destroy() {
        isDestroyed = true
    }
}
