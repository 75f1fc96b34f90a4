package analytics

import analytics2.TrackPage

/**
 * The page an event is reported under: [page] with the display name of the place it came from.
 */
object EventSource {
    @JvmStatic
    fun of(page: TrackPage, displayName: String): TrackPage = page.copy(pageDisplayName = displayName)
}
