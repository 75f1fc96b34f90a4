package app.episode.ui

/** The two tabs of the episode sheet: the drama's intro and the episode grid. */
enum class EpisodeTab {
    Intro,
    Selections
}
