package app.events

/** An episode was liked ([praise] true) or unliked, e.g. from the player. */
data class EpisodeSwitchEvent(val episodeId: String, val praise: Boolean)
