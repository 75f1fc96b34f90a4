/*
 * Times a suspending block in wall-clock milliseconds and logs the duration under an operation
 * label.
 */
package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.util.log.LoggerInstance

internal class PerformanceMeasurer(private val logger: LoggerInstance) {

    suspend fun <T> measure(operation: String, block: suspend () -> T): T {
        val startTime = System.currentTimeMillis()
        // If the block throws, the exception propagates and no duration is logged.
        val result = block()
        logger.d(TAG) { "$operation took ${System.currentTimeMillis() - startTime} ms" }
        return result
    }

    private companion object {
        private const val TAG = "MeanPerformanceMeasurer"
    }
}
