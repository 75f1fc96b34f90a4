// Stands in for a Moloco SDK coroutine body (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.mraid.t_2; Moloco is not served): hands the command to the MRAID controller.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class t_2(
    @JvmField val controller: w_2,
    @JvmField val command: x_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.commands.emit(command)
    }
}
