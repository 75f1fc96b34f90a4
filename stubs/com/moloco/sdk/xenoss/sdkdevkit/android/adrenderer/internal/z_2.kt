// Stands in for the Moloco SDK's MRAID banner view wrapper (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.z_2; Moloco is not served). No MRAID view exists here: attaching and
// detaching only track whether the view is in the wrapper, and errors are kept in order.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2

open class z_2 {
    @JvmField var isAttached: Boolean = false
    @JvmField val errors: MutableList<d_2> = mutableListOf()

    companion object {
        /** attachMraidViewToAdViewWrapper. */
        @JvmStatic
        fun a(wrapper: z_2) {
            wrapper.isAttached = true
        }

        /** onError: keeps the error. */
        @JvmStatic
        fun a(wrapper: z_2, error: d_2) {
            wrapper.errors.add(error)
        }

        /** detachMraidViewFromAdViewWrapper. */
        @JvmStatic
        fun b(wrapper: z_2) {
            wrapper.isAttached = false
        }
    }
}
