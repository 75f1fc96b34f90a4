package app.ignite.errors

import android.util.Log

/** Reports Ignite client errors: each report is written to the log with its category. */
object ErrorReporter {
    @JvmStatic
    fun report(category: ErrorCategory, description: String) {
        Log.w("IgniteErrors", "$category: $description")
    }
}
