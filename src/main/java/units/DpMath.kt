package units

/** Comparisons of dp values. */
object DpMath {
    @JvmStatic
    fun equal(first: Float, second: Float): Boolean = first.compareTo(second) == 0
}

/** The density of a screen: pixels per dp and the font scale. */
class ScreenDensity(@JvmField val density: Float, @JvmField val fontScale: Float = 1f)
