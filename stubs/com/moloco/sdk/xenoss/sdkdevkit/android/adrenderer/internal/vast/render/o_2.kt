// Stands in for the Moloco SDK's playback duration value (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.vast.render.o_2; Moloco is not served): a is the duration in milliseconds.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

data class o_2(@JvmField val a: Long)
