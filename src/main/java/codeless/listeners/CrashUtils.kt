package codeless.listeners

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility

import java.io.File

import org.json.JSONArray

/**
 * Instrument-report helpers, handed on to the Facebook SDK's InstrumentUtility.
 */
object CrashUtils {

    /** The directory saved reports live in; null when it cannot be made. */
    @JvmStatic
    fun getReportsDirectory(): File? = InstrumentUtility.getInstrumentReportDir()

    /** Posts the reports under [key] to the app's instruments edge; [callback] gets the answer. */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback?) =
        InstrumentUtility.sendReports(key, reports, callback)

    /** Whether a stack frame belongs to the instrumented SDK code. */
    @JvmStatic
    fun isCrashElement(element: StackTraceElement): Boolean = InstrumentUtility.isFromFbOrMeta(element)

    /**
     * isValid: Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled (whether a Hilt
     * fragment keeps answering getContext() after it was detached).
     */
    @JvmStatic
    fun isValid(context: android.content.Context?): Boolean =
        dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    /** A float with one decimal place, as geometry types print their coordinates: 1.25f gives "1.3". */
    @JvmStatic
    fun format(value: Float): String {
        if (value.isNaN() || value.isInfinite()) return value.toString()
        val scaled = Math.round(value * 10.0)
        return (scaled / 10.0).toString()
    }
}
