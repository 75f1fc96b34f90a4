/*
 * Stand-in for media3's DefaultTrackSelector TrackInfo.Factory (ExoPlayer internals, not served),
 * under the name this tree uses (trackselection): the candidates of one track group of a renderer.
 */
package trackselection

import com.google.common.collect.ImmutableList
import source.MediaTrackGroup

interface TrackInfoFactory {
    fun create(rendererIndex: Int, trackGroup: MediaTrackGroup, formatSupports: IntArray): ImmutableList<Any>
}
