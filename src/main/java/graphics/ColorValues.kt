package graphics

/**
 * Colours packed in a Long: sRGB ARGB in the low 32 bits, and bit 32 set for [UNSPECIFIED] (no
 * colour).
 */
object ColorValues {
    @JvmField
    val UNSPECIFIED: Long = 1L shl 32

    /** The colour with its alpha replaced by [alpha] (0 to 1). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long {
        val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
        return (color and 0x00FFFFFFL) or (a.toLong() shl 24)
    }
}
