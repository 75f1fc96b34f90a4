package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import P.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2
import runtime.ComposeHelpers

/**
 * The restart lambdas of the HTML companion composable c_2.d (kinds 0 and 1, registered with and
 * without a rich-media view): each composes it again with the same resource and modifier, its
 * changed flags marked as forced.
 */
class S_2(
    private val htmlResource: q_2,
    private val modifier: b0.m,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        when (kind) {
            0, 1 -> com.bumptech.glide.d(htmlResource, modifier, composer as n_2, ComposeHelpers.updateChangedFlags(changed or 1))
        }
    }
}
