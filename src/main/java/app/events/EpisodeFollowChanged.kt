package app.events

/**
 * A drama was added to My List ([collected] true) or removed from it, e.g. from the player.
 */
data class EpisodeFollowChanged(val videoId: String, val collected: Boolean)
