// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: TsPayloadReader.TrackIdGenerator: track ids, advanced by [nextId].
package readers

class TrackIds(private val firstTrackId: Int, private val trackIdIncrement: Int) {
    var trackId: Int = Int.MIN_VALUE
        private set

    fun nextId() {
        trackId = if (trackId == Int.MIN_VALUE) firstTrackId else trackId + trackIdIncrement
    }

    fun checkInitialized() {
        if (trackId == Int.MIN_VALUE) {
            throw IllegalStateException("generateNewId() must be called before retrieving ids.")
        }
    }
}
