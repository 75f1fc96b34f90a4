package draw

import androidx.compose.ui.unit.LayoutDirection

/** The size and layout direction a draw is cached for. */
class DrawParams(private val size: Long, private val layoutDirection: LayoutDirection) {
    fun size(): Long = size

    fun getLayoutDirection(): LayoutDirection = layoutDirection
}

/**
 * Where a cached draw block is built: the [drawParams] it is built for and, after the build, the
 * [result] holding the block; the block is kept until the size or the inputs change.
 */
class CacheScope(private val density: Float, @JvmField var drawParams: DrawParams) {
    @JvmField
    var result: results.DrawResultHolder? = null

    fun getDensity(): Float = density
}
