// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: the request builder extensions url(...) and headers { }.
package request

object RequestBuilders {
    @JvmStatic
    fun url(builder: RequestBuilder, url: String) {
        builder.url = url
    }

    /** Runs [block] on the builder's headers (a HeadersBuilder). */
    @JvmStatic
    fun headers(builder: RequestBuilder, block: (Any?) -> Any?) {
        block.invoke(builder.headers)
    }
}
