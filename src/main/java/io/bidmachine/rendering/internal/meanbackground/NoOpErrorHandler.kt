/*
 * Error callback that ignores every Throwable it receives.
 */
package io.bidmachine.rendering.internal.meanbackground

internal object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // no op
    }
}
