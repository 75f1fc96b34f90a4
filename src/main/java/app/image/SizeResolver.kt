package app.image

import app.request.ImageRequest

/**
 * Decides the size an image request is loaded at.
 */
interface SizeResolver {
    fun resolveSize(request: ImageRequest): Any
}
