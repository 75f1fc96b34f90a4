/*
 * Stand-in for media3's TrackGroup (ExoPlayer internals, not served), under the name this tree
 * uses (source): the formats of one group of interchangeable tracks.
 */
package source

import androidx.media3.common.Format

class MediaTrackGroup(vararg formats: Format) {
    @JvmField
    val formats: Array<Format> = arrayOf(*formats)

    @JvmField
    val length: Int = formats.size
}
