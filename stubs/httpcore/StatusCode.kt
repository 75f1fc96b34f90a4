// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: HttpStatusCode.
// parseFailure (422) is the status given to a body that came back but could not be read.
package httpcore

data class StatusCode(val value: Int, val description: String) {
    companion object {
        @JvmField
        val OK = StatusCode(200, "OK")

        @JvmField
        val parseFailure = StatusCode(422, "Unprocessable Entity")

        @JvmStatic
        fun fromValue(value: Int): StatusCode = if (value == OK.value) OK else StatusCode(value, "")
    }
}
