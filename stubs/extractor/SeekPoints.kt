// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: SeekMap: whether a stream can seek, and its duration.
package extractor

open class SeekPoints(@JvmField val durationUs: Long, @JvmField val seekable: Boolean)
