// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: HttpResponse: the status, headers and body bytes of a finished request.
package response

import httpcore.StatusCode
import typeinfo.BodyType

class WebResponse(
    private val statusCode: StatusCode,
    val headers: Map<String, List<String>>,
    private val bytes: ByteArray
) {
    fun status(): StatusCode = statusCode

    fun call(): ResponseCall = ResponseCall(this)

    /** The call a response belongs to; [readBody] converts the body to the requested type. */
    class ResponseCall(private val response: WebResponse) {
        fun readBody(type: BodyType): Any? {
            return when (type.type) {
                ByteArray::class -> response.bytes
                String::class -> String(response.bytes, Charsets.UTF_8)
                else -> throw IllegalArgumentException("No transformation found: ByteArray -> " + type.type)
            }
        }
    }
}
