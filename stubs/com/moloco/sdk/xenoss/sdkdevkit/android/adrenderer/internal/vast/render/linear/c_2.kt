// Stands in for the Moloco SDK's VAST linear-player error event (com.moloco.sdk.xenoss.sdkdevkit
// .android.adrenderer.internal.vast.render.linear.c_2; Moloco is not served): wraps the show error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2

data class c_2(@JvmField val a: l_2)
