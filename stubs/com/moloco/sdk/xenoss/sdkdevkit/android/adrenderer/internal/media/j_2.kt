// Stands in for the Moloco SDK's "cache the app icon" suspend block (...adrenderer.internal.media.j_2, an
// R8-renamed lambda; Moloco is not served): run on a scope, it has the repository cache the uri.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class j_2(
    private val uri: String,
    private val repository: o_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = repository.a(uri)
}
