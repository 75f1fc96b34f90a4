package app.log

import android.util.Log

/**
 * Log lines of the report, language and uploader code. They are written only while the app's
 * debug-log switch (logging.AfLogger.enabled) is on.
 */
object AfLogger {
    @JvmStatic
    val isDebug: Boolean
        get() = logging.AfLogger.enabled

    @JvmStatic
    val debugEnabled: Boolean
        get() = logging.AfLogger.enabled

    @JvmStatic
    fun log(tag: String, message: String) {
        if (isDebug) Log.println(Log.DEBUG, tag, message)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        if (isDebug) Log.println(Log.WARN, tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable?) {
        if (isDebug) Log.e(tag, message, error)
    }
}
