// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: HttpMethod.
package httpcore

data class RequestMethod(val value: String) {
    companion object {
        @JvmField
        val GET = RequestMethod("GET")

        @JvmField
        val POST = RequestMethod("POST")
    }
}
