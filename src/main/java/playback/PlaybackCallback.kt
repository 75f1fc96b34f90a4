package playback

/** A player action run on a lifecycle event (resume or pause the player). */
fun interface PlaybackCallback {
    fun invoke()
}
