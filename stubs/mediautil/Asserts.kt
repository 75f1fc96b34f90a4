// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: Assertions.
package mediautil

object Asserts {
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T {
        if (reference == null) {
            throw IllegalStateException()
        }
        return reference
    }
}
