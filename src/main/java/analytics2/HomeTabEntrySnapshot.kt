/*
 * Captures the home tab state used as the source of later events.
 */
package analytics2

internal data class HomeTabEntrySnapshot(
    val page: TrackPage,
    val classifyTabId: Int?,
    val classifyTabName: String,
    val classifyTabDisplayName: String,
    val configureId: String?
)
