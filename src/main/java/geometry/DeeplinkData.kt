package geometry

/** Reads the x and y of a position packed like an offset (as click positions are). */
object DeeplinkData {
    @JvmStatic
    fun unpackX(packed: Long): Float = PackedOffset.x(packed)

    @JvmStatic
    fun unpackY(packed: Long): Float = PackedOffset.y(packed)
}

/** The offset's x and y packed into one Long, as [DeeplinkData] reads them. */
val androidx.compose.ui.geometry.Offset.packedValue: Long
    get() = offsets.OffsetPacker.pack(x, y)
