package geometry

/** Packed offsets that have names. */
object OffsetValue {
    @JvmField
    val ZERO: Long = offsets.OffsetPacker.pack(0f, 0f)
}
