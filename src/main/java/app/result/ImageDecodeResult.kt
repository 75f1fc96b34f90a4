package app.result

import app.request.ImageRequest

/**
 * The outcome of an image load, tied to the request that produced it.
 */
interface ImageDecodeResult {
    fun getRequest(): ImageRequest
}
