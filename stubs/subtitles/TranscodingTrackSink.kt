// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: SubtitleTranscodingTrackOutput. No subtitle parser is bundled, so every sample is handed on
// unchanged to the wrapped track.
package subtitles

import androidx.media3.common.b_2
import extractor.TrackSink
import mediautil.SampleBytes

class TranscodingTrackSink(private val delegate: TrackSink, private val parserSource: ParserSource) : TrackSink {
    override fun format(format: b_2) {
        delegate.format(format)
    }

    override fun sampleData(data: SampleBytes, length: Int, part: Int) {
        delegate.sampleData(data, length, part)
    }

    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?) {
        delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData)
    }
}
