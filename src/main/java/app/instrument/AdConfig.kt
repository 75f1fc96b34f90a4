package app.instrument

import app.category.CrashCategory

import com.facebook.internal.instrument.InstrumentData

/**
 * Own-tree name for the Facebook SDK's InstrumentData.Builder: create builds a report of a
 * throwable that save() writes to the instrument report directory.
 */
object AdConfig {
    @JvmStatic
    fun create(e: Throwable?, category: CrashCategory): InstrumentData =
        InstrumentData.Builder.build(e, category.type)
}
