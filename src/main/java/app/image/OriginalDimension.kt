package app.image

import app.dimension.MaxDimensionSize

/**
 * A side left at the image's own size.
 */
object OriginalDimension : MaxDimensionSize() {
    override fun toString(): String = "Dimension.Original"
}
