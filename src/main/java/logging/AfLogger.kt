package logging

/**
 * The app's debug-log switch. Debuggable builds and the developer setting "dev_log_enabled" turn
 * it on; while it is off, the attribution and gateway code log nothing.
 */
object AfLogger {
    @JvmStatic
    var enabled: Boolean = false

    val isDebug: Boolean
        get() = enabled
}
