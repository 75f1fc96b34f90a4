// Stands in for the Moloco SDK's companion creative (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.model.k_2; Moloco is not served): a lists its companion ads.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

data class k_2(@JvmField val a: List<Any?>)
