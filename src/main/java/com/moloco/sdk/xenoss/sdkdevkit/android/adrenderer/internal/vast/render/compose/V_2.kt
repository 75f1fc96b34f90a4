package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import kotlin.math.roundToInt

/**
 * The discover blocks' dp converter (an own lambda under a merged name): dp in, px out, at the
 * given display density.
 */
class V_2(private val density: Float) : (Int) -> Number {
    override fun invoke(dp: Int): Number = (dp * density).roundToInt()
}
