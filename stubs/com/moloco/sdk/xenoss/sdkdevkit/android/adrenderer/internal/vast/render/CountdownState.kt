// Stands in for the Moloco SDK's countdown state (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.render.CountdownState; Moloco is not served): the seconds left of a countdown started
// at start; tick() takes one second off, finished tells that none are left.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import countdown.CountdownValue
import kotlinx.coroutines.flow.MutableStateFlow

class CountdownState(@JvmField val start: CountdownValue) {
    @JvmField val secondsLeft: MutableStateFlow<Int> = MutableStateFlow(start.seconds)

    val finished: Boolean
        get() = secondsLeft.value <= 0

    fun tick() {
        if (secondsLeft.value > 0) secondsLeft.value = secondsLeft.value - 1
    }
}
