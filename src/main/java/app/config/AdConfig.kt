package app.config

/**
 * The SDK debug switch: [debug] turns on the debug log lines of the crash store and the task
 * dispatcher ([debugLogging] reads the same flag).
 */
object AdConfig {
    @JvmField
    var debug: Boolean = false

    val debugLogging: Boolean
        get() = debug
}
