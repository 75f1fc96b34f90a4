// Stands in for the Moloco SDK's template load request (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.templates.ad.loader.b_2; Moloco is not served): the source and the ad's markup and base url.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader

data class b_2(
    @JvmField val source: String,
    @JvmField val markup: String?,
    @JvmField val baseUrl: String?,
)
