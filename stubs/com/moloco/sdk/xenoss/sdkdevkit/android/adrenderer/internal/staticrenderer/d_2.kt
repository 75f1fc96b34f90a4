// Stands in for the Moloco SDK's static full-screen ad (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.staticrenderer.d_2; Moloco is not served): b(ad) dismisses it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

open class d_2 {
    @JvmField var isDismissed: Boolean = false

    companion object {
        /** dismiss. */
        @JvmStatic
        fun b(ad: d_2) {
            ad.isDismissed = true
        }
    }
}
