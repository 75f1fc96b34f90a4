// Stands in for the Moloco SDK's MRAID position state (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.mraid.M_2, an R8-renamed class; Moloco is not served): a snapshot of the ad
// view's positions, held by the tracker whose Rects carry them.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2

class M_2(@JvmField val positions: o_2)
