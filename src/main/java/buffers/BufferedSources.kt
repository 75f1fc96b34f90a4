package buffers

import okio.BufferedSource
import okio.Source
import okio.buffer

/** Buffers an okio source (okio's Source.buffer()). */
object BufferedSources {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
