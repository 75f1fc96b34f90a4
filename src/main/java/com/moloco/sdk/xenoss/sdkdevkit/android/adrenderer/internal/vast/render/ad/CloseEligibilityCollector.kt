package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import Zb.h0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector whose body is picked by [kind]. Kind 1 writes each value it collects into
 * [target], so the state follows the flow.
 */
class CloseEligibilityCollector(private val target: h0_2, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> target.value = value
        }
    }
}
