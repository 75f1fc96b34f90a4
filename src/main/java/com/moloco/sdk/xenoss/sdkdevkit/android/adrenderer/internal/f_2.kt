package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import app.multi.MixedHelper
import flows.ValueState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow body of a MixedHelper of kind 21: emits the value held by each state its state flow
 * (secondary) takes.
 */
class f_2(private val helper: MixedHelper, private val continuation: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        (helper.secondary as StateFlow<*>).collect { state -> collector.emit((state as ValueState).value) }
    }
}
