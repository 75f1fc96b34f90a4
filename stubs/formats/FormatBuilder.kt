// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: Format.Builder.
package formats

class FormatBuilder {
    @JvmField
    var sampleMimeType: String? = null

    @JvmField
    var width: Int = -1

    @JvmField
    var height: Int = -1

    @JvmField
    var subsampleOffsetUs: Long = Long.MAX_VALUE

    @JvmField
    var id: String? = null

    @JvmField
    var language: String? = null

    @JvmField
    var selectionFlags: Int = 0

    @JvmField
    var accessibilityChannel: Int = -1

    @JvmField
    var initializationData: List<ByteArray>? = null
}
