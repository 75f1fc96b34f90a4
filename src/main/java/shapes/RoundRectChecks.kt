package shapes

import geometry.CornerRadii
import geometry.RoundRectValue

/** Checks on round rectangles. */
object RoundRectChecks {
    /** True when all four corners have the same radius and each radius is circular. */
    @JvmStatic
    fun isSimple(rect: RoundRectValue): Boolean {
        val r = rect.topLeftRadius
        return CornerRadii.x(r) == CornerRadii.y(r) && r == rect.topRightRadius &&
            r == rect.bottomRightRadius && r == rect.bottomLeftRadius
    }
}
