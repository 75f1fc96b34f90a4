package app.category

import com.facebook.internal.instrument.InstrumentData

/**
 * The kind of an instrument report, as the Facebook SDK's InstrumentData.Type names it.
 */
enum class CrashCategory(@JvmField val type: InstrumentData.Type) {
    CrashReport(InstrumentData.Type.CrashReport),
    CrashShield(InstrumentData.Type.CrashShield)
}
