package geometry

import android.graphics.PointF

/** Point arithmetic of the shape parser. */
object PointUtils {
    /** A new point, the sum of [first] and [second]. */
    @JvmStatic
    fun addPoints(first: PointF, second: PointF): PointF = PointF(first.x + second.x, first.y + second.y)
}
