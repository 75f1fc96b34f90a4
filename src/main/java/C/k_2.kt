package C

import P.n_2
import runtime.ComposeHelpers

/**
 * The restart lambda of the canvas composable c_2.a (kind 0): it composes the canvas again with the
 * same modifier and draw block, its changed flags marked as forced.
 */
class k_2(
    private val modifier: b0.m,
    private val onDraw: Function1<Any?, Unit>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        when (kind) {
            0 -> com.bumptech.glide.a(modifier, onDraw, composer as n_2, ComposeHelpers.updateChangedFlags(changed or 1))
        }
    }
}
