// Stands in for the Moloco SDK's MRAID banner controller (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.mraid.z_2; Moloco is not served). No MRAID content is rendered here:
// loading reports ready at once.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlin.coroutines.Continuation

open class z_2 {
    /** True once loadAndReadyMraid has run. */
    @JvmField var isReady: Boolean = false

    /** loadAndReadyMraid: nothing to load in the stand-in, so it completes with Unit. */
    open fun b(continuation: Continuation<*>): Any? {
        isReady = true
        return Unit
    }
}
