/*
 * Invokes a ViewCaptureCoroutine built from the viewport source and final context; withTimeout
 * throws TimeoutCancellationException once timeoutMillis passes.
 */
package io.bidmachine.rendering.internal.meanbackground

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withTimeout

internal suspend fun delayedContextTask(
    timeoutMillis: Long,
    viewportSource: ViewportSource,
    finalContext: CoroutineContext,
) = withTimeout(timeoutMillis) {
    ViewCaptureCoroutine(viewportSource, finalContext)()
}
