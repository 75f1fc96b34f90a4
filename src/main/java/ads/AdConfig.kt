package ads

/** Makes a corner radius from its two axes, packed like an offset (see [geometry.CornerRadii]). */
object AdConfig {
    @JvmStatic
    fun of(x: Float, y: Float): Long = offsets.OffsetPacker.pack(x, y)
}
