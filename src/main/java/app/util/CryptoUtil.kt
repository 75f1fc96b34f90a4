package app.util

/** Error descriptions of the Ignite client. */
object CryptoUtil {
    /** The error code followed by the failure's class and message. */
    @JvmStatic
    fun describe(error: Throwable, code: Enum<*>): String =
        "${code.name}: ${error.javaClass.name}: ${error.message}"
}
