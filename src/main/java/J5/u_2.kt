package J5

/** A merged static helper under a renamed name: K packs a width and height in dp into one DpSize value (width in the upper 32 bits). */
object u_2 {
    @JvmStatic
    fun K(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
