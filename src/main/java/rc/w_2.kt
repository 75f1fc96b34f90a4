package rc

import okhttp3.HttpUrl

/**
 * OkHttp's [HttpUrl] under its renamed name: [i] is the URL's text.
 */
class w_2(@JvmField val url: HttpUrl) {
    @JvmField
    val i: String = url.toString()
}
