// Stands in for BidMachine's tagged logger (io.bidmachine.util.log.LoggerInstance; the BidMachine SDK is
// not served): d() builds the message only when debug logging is on for its prefix.
package io.bidmachine.util.log

import android.util.Log

open class LoggerInstance(private val prefix: String = "BidMachine") {
    fun d(tag: String, message: () -> String) {
        if (Log.isLoggable(prefix, Log.DEBUG)) {
            Log.d(prefix, "[$tag] ${message()}")
        }
    }
}
