// Stands in for the Moloco SDK's static-ad activity (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.staticrenderer.StaticAdActivity; Moloco is not served). It only keeps the
// listener that rendered buttons go to; d() returns it (null when none is set).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import android.app.Activity

open class StaticAdActivity : Activity() {
    /** Receives buttons rendered on the static ad. */
    fun interface ButtonListener {
        fun a(button: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2)
    }

    companion object {
        @JvmStatic
        var listener: ButtonListener? = null

        @JvmStatic
        fun d(): ButtonListener? = listener
    }
}
