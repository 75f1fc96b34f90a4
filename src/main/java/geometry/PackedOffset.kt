package geometry

/** Reads the two floats of an offset packed by [offsets.OffsetPacker]. */
object PackedOffset {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
