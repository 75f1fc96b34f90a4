// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: HttpStatement: a built request bound to the client that will [execute] it.
package statement

import http.WebClient
import request.RequestBuilder

class PreparedRequest(private val builder: RequestBuilder, private val client: WebClient) {
    fun execute(): Any = client.execute(builder)
}
