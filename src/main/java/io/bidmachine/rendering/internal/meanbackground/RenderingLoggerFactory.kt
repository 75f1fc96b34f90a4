/*
 * Supplies a new RenderingLoggerInstance on each call through a no-argument function object.
 */
package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.rendering.utils.RenderingLoggerInstance

internal object RenderingLoggerFactory : () -> RenderingLoggerInstance {

    override fun invoke(): RenderingLoggerInstance {
        return RenderingLoggerInstance()
    }
}
