// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: ContentType.
package httpcore

data class MediaType(val value: String) {
    override fun toString(): String = value

    companion object {
        @JvmField
        val BINARY = MediaType("application/octet-stream")
    }
}
