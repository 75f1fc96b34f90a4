package search

import analytics2.PageType
import analytics2.TrackSource
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.module_player.PlayerActivity
import com.zenritro.drama.app.module_search.SearchActivity

/**
 * Click on a card of a search recommend block: opens the player with the block as the tracking
 * source and the current query as the keyword. The screen is marked for a refresh on return.
 */
class RecommendClickCallback(
    private val activity: SearchActivity,
    private val query: String
) : (ClassifyVideoItem, Int, String, String, String, String, String) -> Unit {
    override fun invoke(
        item: ClassifyVideoItem,
        index: Int,
        moduleId: String,
        moduleName: String,
        moduleDisplayName: String,
        moduleCategory: String,
        outerIndex: String
    ) {
        activity.needsRefresh = true
        val page = PageType.SEARCH
        activity.startActivity(
            PlayerActivity.createIntent(
                activity,
                item.vid,
                item.eid,
                trackSource = TrackSource(
                    srcPageId = page.pageId,
                    srcPageName = page.pageName,
                    srcPageDisplayName = page.pageDisplayName,
                    srcModuleId = moduleId,
                    srcModuleName = moduleName,
                    srcModuleDisplayName = moduleDisplayName,
                    srcModuleCategory = moduleCategory,
                    srcOuterIndex = outerIndex.toIntOrNull(),
                    srcInnerIndex = index,
                    srcLocation = "推荐位",
                    playSourceMethod = "点击剧封面跳转播放器"
                )
            ).putExtra("keyword", query.trim())
        )
    }
}
