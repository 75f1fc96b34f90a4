package geometry

/** Reads the two floats of a point packed like an offset. */
object PackedPoint {
    @JvmStatic
    fun x(packed: Long): Float = PackedOffset.x(packed)

    @JvmStatic
    fun y(packed: Long): Float = PackedOffset.y(packed)
}
