// Stands in for the Moloco SDK's MRAID full-screen ad controller (com.moloco.sdk.xenoss.sdkdevkit
// .android.adrenderer.internal.L0_2; Moloco is not served). No MRAID content is rendered here:
// loading reports ready at once and closing only marks the representation closed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlin.coroutines.Continuation

open class L0_2 {
    /** True while a full-screen representation is open. */
    @JvmField var isShowing: Boolean = false

    /** loadAndReadyMraid: nothing to load in the stand-in, so it completes with Unit. */
    open fun b(continuation: Continuation<*>): Any? {
        isShowing = true
        return Unit
    }

    /** closeFullscreenAdRepresentation. */
    open fun d() {
        isShowing = false
    }
}
