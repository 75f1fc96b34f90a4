/*
 * Always resolves to Size.ORIGINAL and ignores the request; every instance holds that same value,
 * so any two instances compare equal and hash alike.
 */
package app.image

import app.request.ImageRequest

class FixedSizeResolver : SizeResolver {

    @JvmField
    val size: Size = Size.ORIGINAL

    override fun resolveSize(request: ImageRequest): Any {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && this.size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
