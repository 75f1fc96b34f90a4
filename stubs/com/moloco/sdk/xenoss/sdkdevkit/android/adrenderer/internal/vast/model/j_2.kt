// Stands in for the Moloco SDK's VAST creative (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal
// .vast.model.j_2; Moloco is not served): d is its ad id (blank for the main ad), e its content.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

data class j_2(
    @JvmField val d: String?,
    @JvmField val e: Any?,
)
