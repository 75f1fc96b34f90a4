/*
 * Stand-in for the Moloco SDK's VAST playback listener (com.moloco.sdk.xenoss.sdkdevkit.android
 * .adrenderer.r_2; Moloco is not served).
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface r_2 {
    fun a(muted: Boolean)

    fun a()

    fun b()

    fun c(value: Any?)
}
