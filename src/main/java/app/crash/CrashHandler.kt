/*
 * Chains itself in front of the previously installed default uncaught-exception handler. For each
 * uncaught throwable it walks the cause chain, looking for a stack frame that
 * CrashUtils.isCrashElement accepts. On the first match it reports features from the top-level
 * throwable and saves an AdConfig record in the CrashReport category, then always passes the
 * thread and throwable to the earlier handler.
 */
package app.crash

import app.instrument.AdConfig
import app.codec.BytesCodec
import app.common.util.CommonUtils
import app.category.CrashCategory
import app.crash2.CrashShield
import codeless.listeners.CrashUtils

class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    companion object {
        private val recentLogs = BytesCodec(20)
        private var instance: CrashHandler? = null

        /**
         * Installs the handler in front of the current default handler, once, and turns on
         * CrashShield's recording.
         */
        @JvmStatic
        @Synchronized
        fun enable() {
            CrashShield.enabled = true
            if (instance != null) return
            val handler = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
            instance = handler
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    override fun uncaughtException(
        t: Thread,
        e: Throwable,
    ) {
        var cause: Throwable? = e
        var depth: Throwable? = null
        // depth holds the cause just examined, so a throwable whose cause is itself ends the walk
        // instead of repeating; the null end of the chain also stops it.
        while (cause != null && cause !== depth) {
            val isCrash =
                cause.stackTrace.any { CrashUtils.isCrashElement(it) }
            if (isCrash) {
                CommonUtils.reportFeaturesFromStack(e)
                AdConfig.create(
                    e = e,
                    category = CrashCategory.CrashReport,
                ).save()
                break
            }
            depth = cause
            cause = cause.cause
        }
        defaultHandler?.uncaughtException(t, e)
    }
}
