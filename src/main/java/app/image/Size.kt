/*
 * Pairs a width and a height dimension with value equality, checking width before height. The hash
 * is 31 times the width hash plus the height hash, so hashes 7 and 3 give 220. ORIGINAL uses
 * OriginalDimension for both sides.
 */
package app.image

import app.dimension.MaxDimensionSize

class Size(
    @JvmField val width: MaxDimensionSize,
    @JvmField val height: MaxDimensionSize
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        @JvmField
        val ORIGINAL = Size(OriginalDimension, OriginalDimension)
    }
}
