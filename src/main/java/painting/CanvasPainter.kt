package painting

import android.graphics.Canvas
import drawstyle.DrawingScope

/** A painter that draws with a draw block; [intrinsicSize] is packed (unspecified when NaN). */
class CanvasPainter(override val intrinsicSize: Long, @JvmField val block: (DrawingScope) -> Unit) : PainterBase() {
    fun onDraw(scope: DrawingScope) {
        block.invoke(scope)
    }

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        onDraw(DrawingScope(canvas, offsets.OffsetPacker.pack(width.toFloat(), height.toFloat()), 1f))
    }
}
