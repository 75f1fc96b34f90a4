package insets

import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.t_2

/**
 * Feature callback of the SDK's own reports: once its feature is known enabled, kind 10 turns on
 * crash reports, 11 error reports and any other kind ANR reports.
 */
class InsetListener(private val kind: Int) : t_2 {
    override fun f(enabled: Boolean) {
        if (!enabled) return
        when (kind) {
            10 -> CrashHandler.enable()
            11 -> ErrorReportHandler.enable()
            else -> ANRHandler.enable()
        }
    }
}
