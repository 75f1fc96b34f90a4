// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: a payload reader: [createTracks] makes its output tracks, [consume] takes each payload.
package readers

import extractor.ExtractorSink
import mediautil.SampleBytes
import mediautil.TimeAdjuster

interface StreamReader {
    fun createTracks(adjuster: TimeAdjuster, output: ExtractorSink, idGenerator: TrackIds)

    fun consume(data: SampleBytes)
}
