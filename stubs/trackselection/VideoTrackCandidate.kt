/*
 * Stand-in for media3's DefaultTrackSelector VideoTrackInfo (ExoPlayer internals, not served),
 * under the name this tree uses (trackselection): one video track a selection may pick.
 */
package trackselection

import androidx.media3.common.Format
import source.MediaTrackGroup

class VideoTrackCandidate(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: MediaTrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: SelectorParameters,
    @JvmField val formatSupport: Int,
    @JvmField val mixedMimeTypeSupport: Int,
    @JvmField val isSuitableForViewport: Boolean,
) {
    @JvmField
    val format: Format = trackGroup.formats[trackIndex]
}
