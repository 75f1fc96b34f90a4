/*
 * Stand-in for media3's DefaultTrackSelector TextTrackInfo (ExoPlayer internals, not served), under
 * the name this tree uses (trackselection): one text track, with the audio language chosen beside it.
 */
package trackselection

import androidx.media3.common.Format
import source.MediaTrackGroup

class TextTrackCandidate(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: MediaTrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: SelectorParameters,
    @JvmField val formatSupport: Int,
    @JvmField val selectedAudioLanguage: String?,
) {
    @JvmField
    val format: Format = trackGroup.formats[trackIndex]
}
