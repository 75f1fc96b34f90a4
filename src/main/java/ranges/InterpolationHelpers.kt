package ranges

/**
 * Own-tree name for the Kotlin ranges helpers the players use on positions and durations:
 * nonNegative/atLeast/b = coerceAtLeast, clamp = coerceIn (with one bound, coerceAtLeast).
 */
object Interpolation {
    @JvmStatic
    fun nonNegative(value: Long, minimumValue: Long): Long = value.coerceAtLeast(minimumValue)

    @JvmStatic
    fun atLeast(value: Long, minimumValue: Long): Long = value.coerceAtLeast(minimumValue)

    @JvmStatic
    fun atLeast(value: Int, minimumValue: Int): Int = value.coerceAtLeast(minimumValue)

    @JvmStatic
    fun b(value: Long, minimumValue: Long): Long = value.coerceAtLeast(minimumValue)

    @JvmStatic
    fun clamp(value: Long, minimumValue: Long, maximumValue: Long): Long = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic
    fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic
    fun clamp(value: Float, minimumValue: Float): Float = value.coerceAtLeast(minimumValue)
}
