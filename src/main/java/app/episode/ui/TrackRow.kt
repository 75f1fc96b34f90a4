package app.episode.ui

/** One row of the quality dialog: its label and the player track it selects (-1 for auto). */
data class TrackRow(
    val label: String,
    val trackId: Int
)
