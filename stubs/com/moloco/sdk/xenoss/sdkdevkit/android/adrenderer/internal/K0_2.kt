// Stands in for the Moloco SDK's external-link handler (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.K0_2; Moloco is not served): a(url) opens a click-through url.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

interface K0_2 {
    fun a(url: String)
}
