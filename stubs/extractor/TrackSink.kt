// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: TrackOutput: receives a track's format, sample bytes and sample metadata.
package extractor

import androidx.media3.common.b_2
import mediautil.SampleBytes

interface TrackSink {
    fun format(format: b_2)

    fun sampleData(data: SampleBytes, length: Int, part: Int)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}
