package foundation

import android.graphics.RectF
import drawstyle.DrawingScope
import drawstyle.FillStyle
import drawstyle.StrokeStyle
import geometry.CornerRadii
import geometry.PackedOffset
import graphics.Brush

/**
 * Draws a border whose corners all have [cornerRadius]: as a filled round rect when the stroke
 * would fill the shape, else as a [stroke] of width [strokeWidth] inset by [halfStroke] at
 * [topLeft] with [borderSize].
 */
class RoundedBorderDraw(
    private val fillArea: Boolean,
    private val brush: Brush,
    private val cornerRadius: Long,
    private val halfStroke: Float,
    private val strokeWidth: Float,
    private val topLeft: Long,
    private val borderSize: Long,
    private val stroke: StrokeStyle,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawingScope
        if (fillArea) {
            val paint = draw.paintOf(brush, FillStyle.fill)
            val rect = RectF(0f, 0f, PackedOffset.x(draw.size), PackedOffset.y(draw.size))
            draw.canvas.drawRoundRect(rect, CornerRadii.x(cornerRadius), CornerRadii.y(cornerRadius), paint)
        } else {
            // The stroke runs along the centre of the inset rectangle, so the radius shrinks by
            // half the stroke.
            val paint = draw.paintOf(brush, stroke)
            val left = PackedOffset.x(topLeft)
            val top = PackedOffset.y(topLeft)
            val rect = RectF(left, top, left + PackedOffset.x(borderSize), top + PackedOffset.y(borderSize))
            val rx = Math.max(0f, CornerRadii.x(cornerRadius) - halfStroke)
            val ry = Math.max(0f, CornerRadii.y(cornerRadius) - halfStroke)
            draw.canvas.drawRoundRect(rect, rx, ry, paint)
        }
        return Unit
    }
}
