package app.video

/**
 * A click on a drama cover in a list: (item, location or position, extras or view). The
 * discover lists call it with (ClassifyVideoItem, location, exposure extras) to open the player.
 */
interface VideoClickListener : (Any?, Any?, Any?) -> Any? {
    /** A click whose location is the one in its exposure extras. */
    fun onVideoClick(item: Any?, extras: Map<String, Any?>) {
        invoke(item, extras["location"], extras)
    }
}
