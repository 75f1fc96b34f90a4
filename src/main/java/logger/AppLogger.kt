package logger

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The start-up's log switch and the thread its log lines are written on (see [logtask.LogTask]).
 * Logging follows the app's debug-log switch, logging.AfLogger.enabled.
 */
object AppLogger {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "AppLogger").apply { isDaemon = true }
    }

    @JvmStatic
    fun isEnabled(): Boolean = logging.AfLogger.enabled
}
