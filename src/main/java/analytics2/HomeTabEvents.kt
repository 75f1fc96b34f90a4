/*
 * Turns the stored home tab snapshot into source info for the player. The snapshot must be set in
 * currentSnapshot before the builder can return anything.
 */
package analytics2

import android.content.Context

internal object HomeTabEvents {

    /**
     * This is shared mutable state with no synchronization. Whatever value was set last is what
     * the builder reads.
     */
    var currentSnapshot: HomeTabEntrySnapshot? = null

    // 以当前 tab 快照为来源构建事件；无快照或当前页即来源页时返回 null
    fun buildHomeTabEvent(
        context: Context?,
        currentSurfacePageId: String,
        srcPageName: String?,
        srcModuleIndex: Int? = null,
        srcItemIndex: Int? = null,
        playSourceMethod: String?,
        configureId: String? = null,
        srcModuleId: String? = null,
        srcModuleName: String? = null,
        srcModuleDisplayName: String? = null,
        srcModuleDuration: String? = null,
    ): TrackSource? {
        val snapshot = currentSnapshot ?: return null
        val page = snapshot.page
        // A surface built from the page it came from returns null, so an event never names its own
        // page as its source.
        if (page.pageId == currentSurfacePageId) {
            return null
        }
        val titles = TabTitles
        val herein = titles.resolveTabTitle(
            context,
            page.pageId,
            page.pageName,
            page.pageDisplayName
        )
        // An explicit configureId overrides the one stored in the snapshot. Missing module fields
        // and the source page name become empty strings.
        val outId = configureId ?: snapshot.configureId
        val smoothScroll = srcModuleId ?: ""
        val scrollingPrevious = srcModuleName ?: ""
        val showingIndicator = srcModuleDisplayName ?: ""
        val size = srcModuleDuration ?: ""
        val extras = srcPageName ?: ""
        // When no play source method is given, a fixed default label is used.
        val SEEK_TOLERANCE_MS = playSourceMethod ?: "点击剧封面跳转播放器"
        return TrackSource(
            page.pageId,
            page.pageName,
            herein,
            snapshot.classifyTabId,
            snapshot.classifyTabName,
            snapshot.classifyTabDisplayName,
            outId,
            smoothScroll,
            scrollingPrevious,
            showingIndicator,
            size,
            srcModuleIndex,
            srcItemIndex,
            extras,
            SEEK_TOLERANCE_MS
        )
    }
}
