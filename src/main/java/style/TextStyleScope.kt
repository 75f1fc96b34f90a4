package style

/**
 * The mutable drawing properties of one layer: a size in pixels, the style, an enabled flag, a
 * start and end colour value, and the bits that record which properties changed since the last
 * pass.
 */
class TextStyleScope(@JvmField val densityHolder: DensityHolder) {

    /** The density the scope's sizes are converted with. */
    class DensityHolder(@JvmField val density: Float)

    var fontSize: Float = 0f

    var element: TextStyle? = null

    var isEnabled: Boolean = false

    var changedFlags: Int = 0

    var startValue: Long = 0L
        private set

    var endValue: Long = 0L
        private set

    fun getStartValue(value: Long) {
        if (startValue != value) {
            changedFlags = changedFlags or 0x40
            startValue = value
        }
    }

    fun getEndValue(value: Long) {
        if (endValue != value) {
            changedFlags = changedFlags or 0x80
            endValue = value
        }
    }
}
