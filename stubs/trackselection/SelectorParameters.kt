/*
 * Stand-in for media3's DefaultTrackSelector.Parameters (ExoPlayer internals, not served), under the
 * name this tree uses (trackselection): the viewport the video tracks are fitted to.
 */
package trackselection

class SelectorParameters(
    @JvmField val viewportWidth: Int = Int.MAX_VALUE,
    @JvmField val viewportHeight: Int = Int.MAX_VALUE,
    @JvmField val viewportOrientationMayChange: Boolean = true,
)
