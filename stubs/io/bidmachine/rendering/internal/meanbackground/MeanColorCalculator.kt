// Stands in for BidMachine rendering's mean-colour calculator (io.bidmachine.rendering.internal
// .meanbackground.MeanColorCalculator; the BidMachine SDK is not served): the mean colour of a bitmap or of
// a part of it, and the content edges of a bitmap area (the first row or column, seen from one side, whose
// pixels differ from that side's border colour by more than the tolerance).
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class MeanColorCalculator(
    val pixelReader: PixelReader = PixelReader(),
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val sizeConfig: SizeConfig = SizeConfig(),
    private val tolerance: Int = 16,
) {
    enum class Side { Top, Bottom, Left, Right }

    /** Reads the pixels of an area of a bitmap, row by row. */
    class PixelReader {
        fun readPixels(bitmap: Bitmap, area: Rect): IntArray {
            val pixels = IntArray(area.width() * area.height())
            bitmap.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height())
            return pixels
        }
    }

    /** Content smaller than this fraction of the area's shorter side does not count as content. */
    class SizeConfig(private val minFraction: Float = 0.1f) {
        fun minContentSize(area: Rect): Int = (min(area.width(), area.height()) * minFraction).toInt()
    }

    fun meanColor(bitmap: Bitmap): Int = meanColor(bitmap, Rect(0, 0, bitmap.width, bitmap.height))

    fun meanColor(bitmap: Bitmap, rect: Rect): Int {
        val area = Rect(rect)
        if (!area.intersect(0, 0, bitmap.width, bitmap.height)) return Color.TRANSPARENT
        val pixels = pixelReader.readPixels(bitmap, area)
        if (pixels.isEmpty()) return Color.TRANSPARENT
        var a = 0L; var r = 0L; var g = 0L; var b = 0L
        for (pixel in pixels) {
            a += Color.alpha(pixel); r += Color.red(pixel); g += Color.green(pixel); b += Color.blue(pixel)
        }
        val n = pixels.size
        return Color.argb((a / n).toInt(), (r / n).toInt(), (g / n).toInt(), (b / n).toInt())
    }

    /**
     * The bitmap coordinate of the first row (Top/Bottom) or column (Left/Right) from [side] that holds
     * content, or null when the whole area matches the border colour. Left and Right look only at the rows
     * between the found top and bottom edges when [topBottom] gives them.
     */
    fun findEdge(side: Side, area: Rect, colors: IntArray, hasAlpha: Boolean, topBottom: List<Int>? = null): Int? {
        val width = area.width()
        val height = area.height()
        if (width <= 0 || height <= 0 || colors.size < width * height) return null
        val firstRow = (topBottom?.getOrNull(0)?.minus(area.top) ?: 0).coerceIn(0, height - 1)
        val lastRow = (topBottom?.getOrNull(1)?.minus(area.top) ?: (height - 1)).coerceIn(firstRow, height - 1)
        fun at(x: Int, y: Int) = colors[y * width + x]
        return when (side) {
            Side.Top, Side.Bottom -> {
                val rows = if (side == Side.Top) 0 until height else (height - 1) downTo 0
                val border = at(0, rows.first)
                rows.firstOrNull { y -> (0 until width).any { x -> differs(at(x, y), border, hasAlpha) } }
                    ?.let { area.top + it }
            }
            Side.Left, Side.Right -> {
                val columns = if (side == Side.Left) 0 until width else (width - 1) downTo 0
                val border = at(columns.first, firstRow)
                columns.firstOrNull { x -> (firstRow..lastRow).any { y -> differs(at(x, y), border, hasAlpha) } }
                    ?.let { area.left + it }
            }
        }
    }

    private fun differs(pixel: Int, border: Int, hasAlpha: Boolean): Boolean =
        abs(Color.red(pixel) - Color.red(border)) > tolerance ||
            abs(Color.green(pixel) - Color.green(border)) > tolerance ||
            abs(Color.blue(pixel) - Color.blue(border)) > tolerance ||
            (hasAlpha && abs(Color.alpha(pixel) - Color.alpha(border)) > tolerance)
}
