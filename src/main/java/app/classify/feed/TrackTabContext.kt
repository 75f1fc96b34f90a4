/*
 * Tab tracking fields that TrackModuleContext copies into expose extras and the dedup key.
 */
package app.classify.feed

data class TrackTabContext(
    val tabId: Int,
    val tabName: String?,
    val tabDisplayName: String?,
    val moduleBannerIds: String?
)
