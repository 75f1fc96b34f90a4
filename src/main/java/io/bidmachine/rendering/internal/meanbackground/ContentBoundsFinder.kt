/*
 * Finds the rectangle of content inside an area of a bitmap by locating its four edges. The pixels
 * are read once and shared by every edge search. Top and bottom are searched concurrently first,
 * and their result feeds the left and right searches, so the two phases must run in this order. A
 * missing edge or a result below the minimum size yields null.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Rect

import io.bidmachine.rendering.internal.meanbackground.MeanColorCalculator.Side

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ContentBoundsFinder(
    private val config: MeanColorCalculator,
    private val bitmap: Bitmap,
    private val area: Rect
) {

    suspend fun find(scope: CoroutineScope): Rect? {
        val colors = config.pixelReader.readPixels(bitmap, area)
        val hasAlpha = bitmap.hasAlpha()

        val topBottom = listOf(Side.Top, Side.Bottom)
            .map { side ->
                scope.async(config.dispatcher) {
                    config.findEdge(side, area, colors, hasAlpha)
                }
            }
            .awaitAll()
            .filterNotNull()
        // awaitAll keeps list order, so once both edges survive filterNotNull, index 0 is the top
        // and index 1 the bottom.
        if (topBottom.size != 2) {
            return null
        }

        val leftRight = listOf(Side.Left, Side.Right)
            .map { side ->
                scope.async(config.dispatcher) {
                    config.findEdge(side, area, colors, hasAlpha, topBottom)
                }
            }
            .awaitAll()
            .filterNotNull()
        if (leftRight.size != 2) {
            return null
        }

        val minSize = config.sizeConfig.minContentSize(area)
        // Rect's right and bottom are exclusive, so adding 1 makes the found edges inclusive: left
        // 10 and right 89 give a width of 80.
        val bounds = Rect(leftRight[0], topBottom[0], leftRight[1] + 1, topBottom[1] + 1)
        if (bounds.width() < minSize || bounds.height() < minSize) {
            return null
        }
        return bounds
    }
}
