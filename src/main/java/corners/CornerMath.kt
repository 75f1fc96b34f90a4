package corners

import geometry.CornerRadii

/** Arithmetic on packed corner radii. */
object CornerMath {
    /** The radius with both axes reduced by [inset], not below zero. */
    @JvmStatic
    fun shrink(radius: Long, inset: Float): Long =
        offsets.OffsetPacker.pack(Math.max(0f, CornerRadii.x(radius) - inset), Math.max(0f, CornerRadii.y(radius) - inset))
}
