// Stands in for the Moloco SDK's VAST playback start (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.render.B_2; Moloco is not served): a is the position in milliseconds the video starts from.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class B_2(@JvmField val a: Long)
