package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import flows.ValueState
import kotlinx.coroutines.CoroutineScope

/** Own-tree name for the ad renderer's state start: [a] wraps the initial value for the state flow. */
object A0_2 {
    @JvmStatic
    fun a(initial: Int, scope: CoroutineScope, unused: Any?): ValueState = ValueState(initial)
}
