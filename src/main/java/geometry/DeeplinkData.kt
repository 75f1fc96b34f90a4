package geometry

/** Reads the x and y of a position packed like an offset (as click positions are). */
object DeeplinkData {
    @JvmStatic
    fun unpackX(packed: Long): Float = PackedOffset.x(packed)

    @JvmStatic
    fun unpackY(packed: Long): Float = PackedOffset.y(packed)
}
