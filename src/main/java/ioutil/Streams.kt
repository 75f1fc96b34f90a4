package ioutil

import java.io.Closeable

/** Stream helpers. */
object Streams {
    /** Closes [closeable], ignoring a null one and any failure to close. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (_: Exception) {
        }
    }
}
