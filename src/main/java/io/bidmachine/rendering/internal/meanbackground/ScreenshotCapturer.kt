/*
 * Turns the callback-based ScreenshotHelper capture into a suspending call that runs on the IO
 * dispatcher and yields a bitmap, or null on failure. Config fixes the bitmap format and a
 * dimension range. Its scaling strategy maps a view's size to a single dimension, but the capture
 * path itself does not apply it.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.View

import io.bidmachine.rendering.internal.CoroutineDispatchers
import io.bidmachine.rendering.internal.screenshot.ScreenshotHelper
import io.bidmachine.rendering.internal.screenshot.ScreenshotListener
import io.bidmachine.util.MathUtils

import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class ScreenshotCapturer(
    private val config: Config,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val handler: Handler
) {

    /**
     * The bitmap format defaults to RGB_565 and scaling defaults to NoScaling; both dimension
     * bounds must be supplied.
     */
    data class Config(
        val bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565,
        private val minDimensionPx: Int,
        private val maxDimensionPx: Int,
        private val scalingStrategy: ScalingStrategy = ScalingStrategy.NoScaling
    ) {
        interface ScalingStrategy {
            /**
             * Returns one dimension in pixels, chosen from the view size and the given bounds.
             */
            fun scale(context: Context, width: Int, height: Int, minDimension: Int, maxDimension: Int): Int

            /**
             * Ignores the view size and the maximum, always returning the minimum.
             */
            object NoScaling : ScalingStrategy {
                override fun scale(context: Context, width: Int, height: Int, minDimension: Int, maxDimension: Int): Int {
                    return minDimension
                }
            }

            object FitScaling : ScalingStrategy {
                override fun scale(context: Context, width: Int, height: Int, minDimension: Int, maxDimension: Int): Int {
                    // Interpolates between the dimensions by the ratio of the maximum dimension to the larger view side
                    val maxSize = maxDimension.toFloat()
                    // For maxDimension 200 and a 1000x500 view, the fraction is 200/1000 = 0.2;
                    // the result is clamped at zero and truncated to Int.
                    return MathUtils.lerp(minDimension.toFloat(), maxSize, maxSize / max(width, height))
                        .coerceAtLeast(0.0f)
                        .toInt()
                }
            }
        }

        fun scale(context: Context, width: Int, height: Int): Int {
            return scalingStrategy.scale(context, width, height, minDimensionPx, maxDimensionPx)
        }

        /**
         * Uses the view's current laid-out width and height, which are 0 before layout.
         */
        fun scaleForView(view: View): Int {
            return scale(view.context, view.width, view.height)
        }
    }

    /**
     * Switches to the IO dispatcher before starting the capture; the caller stays suspended until
     * the callback fires.
     */
    suspend fun captureAsync(view: View): Bitmap? {
        return withContext(coroutineDispatchers.getIO()) {
            captureSuspend(view)
        }
    }

    private suspend fun captureSuspend(view: View): Bitmap? {
        return suspendCancellableCoroutine { continuation ->
            ScreenshotHelper.capture(view, handler, config.bitmapConfig, ScreenshotCallback(continuation))
            continuation.invokeOnCancellation { }
        }
    }

    /**
     * Resumes the waiting coroutine with the captured bitmap, or with null when the capture fails.
     */
    class ScreenshotCallback(private val continuation: CancellableContinuation<Bitmap?>) : ScreenshotListener {
        override fun onCaptured(bitmap: Bitmap) {
            continuation.resume(bitmap)

        }

        override fun onFailed() {
            continuation.resume(value = null)
        }
    }
}
