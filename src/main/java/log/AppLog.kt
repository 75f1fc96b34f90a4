package log

import android.util.Log

/**
 * Log lines of the uploader and the clipboard deeplink code, written only while the app's
 * debug-log switch (logging.AfLogger.enabled) is on.
 */
object AppLog {
    @JvmStatic
    val enabled: Boolean
        get() = logging.AfLogger.enabled

    @JvmStatic
    fun info(tag: String, message: String) {
        if (enabled) Log.i(tag, message)
    }

    @JvmStatic
    fun write(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        if (enabled) Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        if (enabled) Log.e(tag, message, error)
    }

    /** A width and height in pixels packed into one Long as two floats (width high, height low). */
    @JvmStatic
    fun packSize(width: Int, height: Int): Long =
        (width.toFloat().toRawBits().toLong() shl 32) or (height.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
