package vectors

/** Packs two floats into one Long offset. */
object OffsetPacking {
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Long = offsets.OffsetPacker.pack(x, y)
}
