// Stands in for the Moloco SDK's DEC event sender (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.render.dec.b_2, an R8-renamed suspend lambda; Moloco is not served): sends event
// to the renderer's events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class b_2(
    private val renderer: c_2,
    private val event: a_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        renderer.events.add(event)
    }
}
