// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: ExtractorOutput: hands out a track per id and type, takes the seek map, and is told when no more
// tracks come.
package extractor

interface ExtractorSink {
    fun track(id: Int, type: Int): TrackSink

    fun seekMap(seekMap: SeekPoints)

    fun endTracks()
}
