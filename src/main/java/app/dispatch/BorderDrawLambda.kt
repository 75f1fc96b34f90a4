package app.dispatch

import android.graphics.RectF
import drawstyle.DrawStyle
import drawstyle.DrawingScope
import geometry.PackedOffset
import graphics.Brush

/** Draws a rectangle of [size] at [offset] with [brush] in [style]; [alpha] scales the brush. */
class BorderDrawLambda(
    private val brush: Brush,
    private val style: DrawStyle,
    private val alpha: Int,
    private val offset: Long,
    private val size: Long,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawingScope
        val left = PackedOffset.x(offset)
        val top = PackedOffset.y(offset)
        val rect = RectF(left, top, left + PackedOffset.x(size), top + PackedOffset.y(size))
        draw.canvas.drawRect(rect, draw.paintOf(brush, style, alpha.toFloat()))
        return Unit
    }
}
