package geometry

/** A width and height packed into one Long like an offset; [UNSPECIFIED] is both NaN. */
class PackedSize(@JvmField val packedValue: Long) {

    override fun equals(other: Any?): Boolean = other is PackedSize && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    companion object {
        @JvmField
        val UNSPECIFIED: Long = offsets.OffsetPacker.pack(Float.NaN, Float.NaN)

        /** True when either side is zero or less. */
        @JvmStatic
        fun isEmpty(packed: Long): Boolean = PackedOffset.x(packed) <= 0f || PackedOffset.y(packed) <= 0f
    }
}
