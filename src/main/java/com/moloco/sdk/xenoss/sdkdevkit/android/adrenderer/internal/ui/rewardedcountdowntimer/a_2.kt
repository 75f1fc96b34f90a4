package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

import P.n_2
import com.moloco.sdk.internal.ortb.model.D_2
import runtime.ComposeHelpers

/**
 * The restart lambda of the rewarded countdown timer composable c_2.c: it composes the timer again
 * with the same inputs, its changed flags marked as forced.
 */
class a_2(
    private val countDownTimer: D_2,
    private val w: Int,
    private val h: Int,
    private val onTimerFinish: () -> Unit,
    private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        com.bumptech.glide.c(countDownTimer, w, h, onTimerFinish, composer as n_2, ComposeHelpers.updateChangedFlags(changed or 1))
    }
}
