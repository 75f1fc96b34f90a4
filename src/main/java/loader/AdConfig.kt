package loader

import com.facebook.internal.instrument.InstrumentData

import java.io.File

/**
 * Own-tree name for the Facebook SDK's InstrumentData.Builder.load: reads one saved report.
 */
object AdConfig {
    @JvmStatic
    fun fromFile(file: File): InstrumentData = InstrumentData.Builder.load(file)
}
