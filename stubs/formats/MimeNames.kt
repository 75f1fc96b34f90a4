// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: MimeTypes.normalizeMimeType (legacy names mapped to the current ones, case folded).
package formats

import java.util.Locale

object MimeNames {
    @JvmStatic
    fun normalize(mimeType: String?): String? {
        if (mimeType == null) {
            return null
        }
        val lower = mimeType.lowercase(Locale.ROOT)
        return when (lower) {
            "audio/x-flac" -> "audio/flac"
            "audio/mp3" -> "audio/mpeg"
            "audio/x-wav" -> "audio/wav"
            else -> lower
        }
    }
}
