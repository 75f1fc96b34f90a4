// Stands in for BidMachine rendering's mean-background sources (io.bidmachine.rendering.internal
// .meanbackground: ViewResolver, BitmapSourceHolder, ViewSourceHolder, ViewportSource, AppComponent and
// sourceRectColor; the BidMachine SDK is not served): what the capture tasks of this package are handed.
// A viewport splits its bounds into a grid of rects; the component captures a view and gives its bitmap
// with the mean colour.
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal fun interface ViewResolver {
    fun resolve(view: View): View
}

internal class BitmapSourceHolder(
    val calculator: MeanColorCalculator,
    val capturer: ScreenshotCapturer,
    val resolver: ViewResolver,
)

internal class ViewSourceHolder(
    val calculator: MeanColorCalculator,
    val capturer: ScreenshotCapturer,
    val resolver: ViewResolver,
    val viewportSource: ViewportSource,
)

internal class AppComponent(
    private val capturer: ScreenshotCapturer,
    private val calculator: MeanColorCalculator,
) {
    class CaptureResult(val bitmap: Bitmap, val meanColor: Int)

    suspend fun capture(context: CoroutineContext, view: View): CaptureResult? = withContext(context) {
        capturer.captureAsync(view)?.let { CaptureResult(it, calculator.meanColor(it)) }
    }
}

internal class ViewportSource(
    private val view: WeakReference<View>,
    private val component: AppComponent,
    private val columns: Int = 2,
    private val rows: Int = 2,
) {
    fun viewReference(): WeakReference<View> = view

    fun appComponent(): AppComponent = component

    /** Row by row, the grid cells of [bounds]; the last row and column take the remainder. */
    fun split(bounds: Rect): List<Rect> {
        val cellWidth = bounds.width() / columns
        val cellHeight = bounds.height() / rows
        if (cellWidth <= 0 || cellHeight <= 0) return listOf(Rect(bounds))
        val cells = ArrayList<Rect>(rows * columns)
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                val left = bounds.left + column * cellWidth
                val top = bounds.top + row * cellHeight
                val right = if (column == columns - 1) bounds.right else left + cellWidth
                val bottom = if (row == rows - 1) bounds.bottom else top + cellHeight
                cells.add(Rect(left, top, right, bottom))
            }
        }
        return cells
    }
}

/** The mean colour of one rect of the bitmap. */
internal fun sourceRectColor(source: ViewSourceHolder, bitmap: Bitmap, rect: Rect): Int =
    source.calculator.meanColor(bitmap, rect)
