// Stands in for BidMachine rendering's service host (io.bidmachine.rendering.internal.meanbackground
// .ServiceHost; the BidMachine SDK is not served): the logger, screenshot size bounds, screen handler and
// scope the service factory builds its services from.
package io.bidmachine.rendering.internal.meanbackground

import android.os.Handler
import io.bidmachine.util.log.LoggerInstance
import kotlinx.coroutines.CoroutineScope

internal class ServiceHost(
    private val logger: LoggerInstance,
    private val config: Config,
    private val screen: Screen,
    private val scope: CoroutineScope,
) {
    class ScreenshotSize(val minDimension: Int, val maxDimension: Int)

    class Config(private val screenshotSize: ScreenshotSize) {
        fun screenshotSize(): ScreenshotSize = screenshotSize
    }

    class Screen(val handler: Handler)

    fun logger(): LoggerInstance = logger

    fun config(): Config = config

    fun screen(): Screen = screen

    fun scope(): CoroutineScope = scope
}
