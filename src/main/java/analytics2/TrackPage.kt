/*
 * Holds one page's id, name and optional display name for tracked events.
 */
package analytics2

data class TrackPage(
    val pageId: String,
    val pageName: String,
    val pageDisplayName: String?
)
