package drawscope

import android.graphics.Canvas
import android.graphics.Paint
import graphics.Brush
import graphics.PlatformPath

/** Draws paths onto an Android [Canvas]. */
open class DrawScope(@JvmField val canvas: Canvas) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Fills [path] with [brush] at [alpha], or strokes it when [style] is given. */
    fun drawPath(path: PlatformPath, brush: Brush, alpha: Float = 1f, style: Stroke? = null) {
        paint.reset()
        paint.isAntiAlias = true
        brush.applyTo(paint, alpha)
        if (style != null) style.applyTo(paint) else paint.style = Paint.Style.FILL
        canvas.drawPath(path.internalPath, paint)
    }
}
