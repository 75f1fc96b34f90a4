// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: HttpRequestBuilder: method, url, headers (Ktor's HeadersBuilder, gb.o_2), body with its type, content type and timeout of a
// request being built.
package request

import httpcore.MediaType
import httpcore.RequestMethod
import typeinfo.BodyType

class RequestBuilder {
    var requestMethod: RequestMethod = RequestMethod.GET
        private set
    var url: String? = null
    val headers = gb.o_2()
    var body: Any? = null
    var bodyType: BodyType? = null
        private set
    var contentType: MediaType? = null
    var timeoutMillis: Long? = null

    fun setMethod(method: RequestMethod) {
        requestMethod = method
    }

    fun setBodyType(type: BodyType?) {
        bodyType = type
    }
}
