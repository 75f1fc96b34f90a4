package geometry

/** Reads a size packed like an offset (width in the high half, height in the low half). */
object SizeMath {
    @JvmStatic
    fun width(packed: Long): Float = PackedOffset.x(packed)

    @JvmStatic
    fun height(packed: Long): Float = PackedOffset.y(packed)

    /** The shorter side. */
    @JvmStatic
    fun minDimension(packed: Long): Float = Math.min(Math.abs(width(packed)), Math.abs(height(packed)))
}
