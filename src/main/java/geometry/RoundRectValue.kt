package geometry

/** A rectangle with a packed (x, y) radius for each corner (read with [CornerRadii]). */
class RoundRectValue(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val topLeftRadius: Long,
    @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long,
    @JvmField val bottomLeftRadius: Long,
) {
    fun width(): Float = right - left

    fun height(): Float = bottom - top
}
