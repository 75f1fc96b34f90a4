// Stands in for the Moloco SDK's template ad (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal
// .templates.ad.c_2; Moloco is not served): X is its markup, Z its base url.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

class c_2(
    @JvmField val X: String?,
    @JvmField val Z: String?,
)
