/*
 * Turns a cover click into a player launch. The owner is the tab fragment, and the click's item,
 * location and extras map become a TrackSource that names the home page, the tab, the module and
 * the click position. Extras are read by string key and turned into text. Numeric extras that
 * don't parse become null, except the tab id, which falls back to the fragment's own. Any other
 * kind does nothing and still returns Unit.
 */
package Yb

import analytics2.PageRegistry
import analytics2.TrackSource
import app.classify.ui.ClassifyTabFragment
import app.video.VideoClickListener
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.module_player.PlayerActivity

/**
 * Cover clicks of a list, chosen by kind. Kind 2: a discover tab page opens the player for the
 * clicked drama, with the tab and module of the click (the exposure extras) as the play source.
 */
class d_2(private val owner: Any?, private val kind: Int) : VideoClickListener {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            2 -> {
                val fragment = owner as ClassifyTabFragment
                val item = p1 as ClassifyVideoItem
                val location = p2 as String?
                val extras = p3 as Map<*, *>?
                val page = PageRegistry.home
                // For example, extras {"tab_id": "7"} give srcTabId 7, while "x" or a null map
                // give fragment.tabId, and a missing module key leaves that field null.
                val source = TrackSource(
                    srcPageId = page.pageId,
                    srcPageName = page.pageName,
                    srcPageDisplayName = page.pageDisplayName,
                    srcTabId = extras?.get("tab_id")?.toString()?.toIntOrNull() ?: fragment.tabId,
                    srcTabName = extras?.get("tab_name")?.toString(),
                    srcTabDisplayName = extras?.get("tab_display_name")?.toString(),
                    configureId = extras?.get("configure_id")?.toString(),
                    srcModuleId = extras?.get("module_id")?.toString(),
                    srcModuleName = extras?.get("module_name")?.toString(),
                    srcModuleDisplayName = extras?.get("module_display_name")?.toString(),
                    srcModuleCategory = extras?.get("module_category")?.toString(),
                    srcOuterIndex = extras?.get("outer_index")?.toString()?.toIntOrNull(),
                    srcInnerIndex = extras?.get("inner_index")?.toString()?.toIntOrNull(),
                    srcLocation = location,
                    playSourceMethod = "点击剧封面跳转播放器",
                )
                // requireContext throws when the fragment is not attached, so the click must
                // arrive while it is.
                val context = fragment.requireContext()
                fragment.startActivity(
                    PlayerActivity.newIntent(context, vid = item.vid, eid = item.eid, source = source)
                )
            }
        }
        return Unit
    }
}
