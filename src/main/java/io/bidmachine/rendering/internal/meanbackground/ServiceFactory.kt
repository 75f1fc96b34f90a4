/*
 * Creates one service per call, selected by the integer id given at construction: a performance
 * measurer with the host's logger, a screenshot capturer, or a coroutine task manager bound to the
 * host's scope.
 */
package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.rendering.internal.CoroutineDispatchers
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager

internal class ServiceFactory(
    private val component: ServiceHost,
    private val id: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any id other than 0 and 1 yields the task manager
        return when (id) {
            0 -> PerformanceMeasurer(component.logger())
            // The capturer takes its dimension bounds from the host's screenshot size config,
            // scales with FitScaling, and uses the screen's handler.
            1 -> ScreenshotCapturer(
                config = ScreenshotCapturer.Config(
                    minDimensionPx = component.config().screenshotSize().minDimension,
                    maxDimensionPx = component.config().screenshotSize().maxDimension,
                    scalingStrategy = ScreenshotCapturer.Config.ScalingStrategy.FitScaling
                ),
                coroutineDispatchers = CoroutineDispatchers.getInstance(),
                handler = component.screen().handler
            )
            else -> CoroutineTaskManager(component.scope())
        }
    }
}
