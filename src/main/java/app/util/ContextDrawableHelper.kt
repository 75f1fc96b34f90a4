package app.util

import android.content.Context
import kotlin.math.roundToInt

/** Unit conversions against a context's display metrics. */
object ContextDrawableHelper {
    /** Converts [dp] to whole pixels with the density of [context]. */
    @JvmStatic
    fun toPixels(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
