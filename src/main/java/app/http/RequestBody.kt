package app.http

import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody as okAsRequestBody

/** okhttp3.RequestBody's file body under the name the feedback upload imports. */
class RequestBody private constructor() {
    companion object {
        fun File.asRequestBody(contentType: okhttp3.MediaType?): okhttp3.RequestBody = okAsRequestBody(contentType)
    }
}
