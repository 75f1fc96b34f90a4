/*
 * A suspending block that links the store to canClose through CloseEligibilityCollector.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import suppliers.AdSourceSupplier
import P.b0_2
import Zb.h0_2

import androidx.compose.runtime.snapshotFlow

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CloseEligibilityCollector

import kotlinx.coroutines.CoroutineScope

internal class WebViewStateCollector(private val store: b0_2, private val canClose: h0_2) : suspend (CoroutineScope) -> Unit {

    // Forwards snapshot state changes of the store into canClose.
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow skips values equal to the last one, and collect never ends on its own, so
        // this suspends until the scope is cancelled.
        snapshotFlow(AdSourceSupplier(store, 23)).collect(CloseEligibilityCollector(canClose, 1))
    }
}
