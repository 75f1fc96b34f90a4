package app.http

import okhttp3.MediaType.Companion.toMediaTypeOrNull as okToMediaTypeOrNull

/** okhttp3.MediaType's parsing under the name the feedback upload imports. */
class MediaType private constructor() {
    companion object {
        fun String.toMediaTypeOrNull(): okhttp3.MediaType? = okToMediaTypeOrNull()
    }
}
