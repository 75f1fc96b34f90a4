/*
 * Returns a square size taken from the screen: the larger display side in pixels sets both sides,
 * so a 1080x2400 display yields 2400x2400 for any request. Resolvers are equal when their contexts
 * are equal.
 */
package app.image

import android.content.Context
import app.request.ImageRequest
import kotlin.math.max

class ContextSizeResolver(
    @JvmField val context: Context
) : SizeResolver {

    override fun resolveSize(request: ImageRequest): Any {
        val displayMetrics = context.resources.displayMetrics
        val maxDimensionPx =
            max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val maxDimension = PixelSize(maxDimensionPx)
        return Size(maxDimension, maxDimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeResolver && this.context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
