package app.ignite.logging

import android.util.Log

/** The Ignite client's log; [logger] is null while logging is off. */
class IgniteLog private constructor() {

    class Logger(private val tag: String) {
        fun e(message: String, error: Throwable?) {
            Log.e(tag, message, error)
        }
    }

    @JvmField
    var logger: Logger? = Logger("Ignite")

    companion object {
        @JvmField
        val instance = IgniteLog()
    }
}
