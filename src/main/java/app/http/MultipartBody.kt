package app.http

import okhttp3.Headers
import okio.BufferedSink

/**
 * One form-data part (its headers and body) sent as a multipart/form-data request body; the
 * encoding is OkHttp's MultipartBody.
 */
class MultipartBody(
    @JvmField val headers: Headers?,
    @JvmField val body: okhttp3.RequestBody
) : okhttp3.RequestBody() {
    private val multipart: okhttp3.MultipartBody = okhttp3.MultipartBody.Builder()
        .setType(okhttp3.MultipartBody.FORM)
        .addPart(okhttp3.MultipartBody.Part.create(headers, body))
        .build()

    override fun contentType(): okhttp3.MediaType = multipart.contentType()

    override fun contentLength(): Long = multipart.contentLength()

    override fun writeTo(sink: BufferedSink) = multipart.writeTo(sink)
}
