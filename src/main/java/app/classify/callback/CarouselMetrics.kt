package app.classify.callback

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Sizes of the style-7 cover carousel for a given list width: the centred cover is the largest
 * (maxWidth x maxHeight) and covers shrink to min* at range px from the centre; the list is
 * padded so that one item sits in the middle.
 */
data class CarouselMetrics(
    val itemWidth: Int,
    val coverWidth: Int,
    val coverHeight: Int,
    val cornerRadius: Float,
    val spacing: Int,
    val padding: Int,
    val range: Float,
    val minWidth: Int,
    val maxWidth: Int,
    val minHeight: Int,
    val maxHeight: Int,
) {
    val radius: Float get() = cornerRadius

    companion object {
        @JvmStatic
        fun of(width: Int, resources: Resources): CarouselMetrics {
            val density = resources.displayMetrics.density
            val maxWidth = (width * 0.42f).roundToInt().coerceAtLeast(1)
            val maxHeight = (maxWidth * 4f / 3f).roundToInt()
            val spacing = (8 * density).roundToInt()
            return CarouselMetrics(
                itemWidth = maxWidth,
                coverWidth = maxWidth,
                coverHeight = maxHeight,
                cornerRadius = 8 * density,
                spacing = spacing,
                padding = ((width - maxWidth) / 2).coerceAtLeast(0),
                range = (maxWidth + spacing).toFloat(),
                minWidth = (maxWidth * 0.8f).roundToInt(),
                maxWidth = maxWidth,
                minHeight = (maxHeight * 0.8f).roundToInt(),
                maxHeight = maxHeight,
            )
        }
    }
}
