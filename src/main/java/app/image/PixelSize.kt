package app.image

import app.dimension.MaxDimensionSize

/**
 * A side of a given number of pixels.
 */
data class PixelSize(@JvmField val px: Int) : MaxDimensionSize() {
    init {
        require(px > 0) { "px must be > 0." }
    }
}
