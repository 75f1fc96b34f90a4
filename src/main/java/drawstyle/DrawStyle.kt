package drawstyle

import android.graphics.Canvas
import android.graphics.Paint

/** How a shape is drawn: filled or stroked. */
abstract class DrawStyle {
    /** Sets this style on [paint]. */
    abstract fun applyTo(paint: Paint)
}

/** Fills the shape. */
class FillStyle private constructor() : DrawStyle() {
    override fun applyTo(paint: Paint) {
        paint.style = Paint.Style.FILL
    }

    companion object {
        @JvmField
        val fill = FillStyle()
    }
}

/**
 * Strokes the shape's edge [width] px wide; [cap] and [join] are 0 for butt/miter, 1 round, 2
 * square/bevel; [flags] marks which of the values were given.
 */
class StrokeStyle(
    @JvmField val width: Float,
    @JvmField val cap: Int,
    @JvmField val miter: Float,
    @JvmField val join: Int,
    @JvmField val flags: Int,
) : DrawStyle() {
    override fun applyTo(paint: Paint) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = width
        paint.strokeCap = when (cap) {
            1 -> Paint.Cap.ROUND
            2 -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
        paint.strokeJoin = when (join) {
            1 -> Paint.Join.ROUND
            2 -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
        if (miter > 0f) paint.strokeMiter = miter
    }
}

/** What a draw block draws on: an Android [canvas] of [size] (packed) at [density]. */
class DrawingScope(@JvmField val canvas: Canvas, @JvmField val size: Long, @JvmField val density: Float) {
    /** A fresh anti-aliased paint with [brush] and [style] set. */
    fun paintOf(brush: graphics.Brush, style: DrawStyle, alpha: Float = 1f): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        brush.applyTo(paint, alpha)
        style.applyTo(paint)
        return paint
    }
}
