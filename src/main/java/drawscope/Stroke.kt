package drawscope

import android.graphics.Paint

/** How a path is stroked: width, cap (0 butt, 1 round, 2 square), miter limit and join (0 miter, 1 round, 2 bevel). */
class Stroke(
    @JvmField val width: Float,
    @JvmField val cap: Int,
    @JvmField val miter: Float,
    @JvmField val join: Int,
) {
    fun applyTo(paint: Paint) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = width
        paint.strokeMiter = miter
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
    }
}
