package app.media

/** The extractor a media request reads with, and the input it reads from. */
class ExtractorHolder {
    fun interface Extractor {
        fun release()
    }

    @JvmField
    var extractor: Extractor? = null

    @JvmField
    var input: Any? = null
}
