package sizes

/** Packs a width and a height into one Long size. */
object SizePacking {
    @JvmStatic
    fun sizeOf(width: Float, height: Float): Long = offsets.OffsetPacker.pack(width, height)
}
