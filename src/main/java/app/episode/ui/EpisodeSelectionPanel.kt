/*
 * Drives an episode panel with an intro tab and a selections tab. The selections side groups
 * episodes into ranges, shown as a scrolling row of tabs above a six-column grid.
 * selectedEpisodeId ties the pieces together: syncSelectedRange maps it to a range index in
 * selectedTab, the styling and indicator methods work from that index, and scrollToSelectedEpisode
 * moves the grid to it. The indicator methods read laid-out view sizes, so they do nothing until
 * the tabs have a width.
 */
package app.episode.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.sdk.SingletonSupplier
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import com.zenritro.drama.app.lib_common.model.VideoDetail
import H1.b_2
import io.github.glailton.expandabletextview.ExpandableTextView

class EpisodeSelectionPanel(
    @JvmField val activity: Activity,
    val root: View,
    val episodes: List<PlayerEpisode>,
    detail: VideoDetail?,
    var selectedEpisodeId: Int,
    val onEpisodeSelected: ((PlayerEpisode) -> Any?)?,
    val initialTab: EpisodeTab,
    val density: Float
) {
    val introScroll: ScrollView = root.findViewById(ViewIds.episodeSelectionIntroScroll)
    val introText: ExpandableTextView = root.findViewById(ViewIds.episodeSelectionIntroText)
    val selectionsView: View = root.findViewById(ViewIds.episodeSelectionSelections)
    val topTabsContainer: ViewGroup = root.findViewById(ViewIds.episodeSelectionTopTabsContainer)
    val introTabView: TextView = root.findViewById(ViewIds.episodeSelectionTabIntro)
    val selectionsTabView: TextView = root.findViewById(ViewIds.episodeSelectionTabSelections)
    val topTabIndicator: View = root.findViewById(ViewIds.episodeSelectionTopTabIndicator)
    val titleView: TextView = root.findViewById(ViewIds.episodeSelectionTitle)
    @JvmField val tagsContainer: LinearLayout = root.findViewById(ViewIds.episodeSelectionTags)
    val coverView: ImageView = root.findViewById(ViewIds.episodeSelectionCover)
    val rangeScroll: HorizontalScrollView = root.findViewById(ViewIds.episodeSelectionRangeScroll)
    val rangeTabsContainer: LinearLayout = root.findViewById(ViewIds.episodeSelectionRangeTabs)
    val rangeIndicator: View = root.findViewById(ViewIds.episodeSelectionRangeIndicator)
    @JvmField val episodeGrid: RecyclerView = root.findViewById(ViewIds.episodeSelectionGrid)
    val hotText: TextView = root.findViewById(ViewIds.hot_text)

    var range: EpisodeRange? = null
    var ranges: List<EpisodeRange> = emptyList()
    /**
     * selectedTab indexes both ranges and rangeTabViews, so the two lists must keep the same order
     * and size.
     */
    var selectedTab: Int = 0
    val rangeTabViews: MutableList<TextView> = mutableListOf()
    @JvmField var introVisible: Boolean = false
    var lastUpdateTime: Long = 0


    @JvmField val gridLayoutManager : GridLayoutManager = GridLayoutManager(activity, 6)
    val rangeTabAdapter = RangeTabAdapter(this)
    val episodeGridAdapter = ScrollChangeListener(this)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var episodeAdapter: EpisodeAdapter


    companion object {
    @JvmStatic
    fun animateTranslationX(view: View, targetX: Float, animate: Boolean) {
        if (!animate) {
            // Cancelling first stops a running animation from moving the view again after the
            // direct jump.
            view.animate().cancel()
            view.translationX = targetX
            return
        }
        view.animate()
            .translationX(targetX)
            .setDuration(180L)
            .setInterpolator(b_2())
            .start()
    }

        @JvmStatic
        fun scrollToSelectedEpisode(panel: EpisodeSelectionPanel) {
            val selectedId = panel.selectedEpisodeId
            // An id of 0 is treated as no selection.
            if ( selectedId == 0 ) return

            // The list index is used as the grid position, so the grid's items must follow the
            // order of episodes.
            val selectedIndex = panel.episodes.indexOfFirst { it.id == selectedId }
            if ( selectedIndex < 0 ) return

            val translator = SingletonSupplier(27)
            // Stopping a fling first keeps it from carrying the grid away from the requested
            // position.
            panel.episodeGrid.stopScroll()
            panel.gridLayoutManager.scrollToPosition(selectedIndex)
            // The runnable is posted, so it runs on a later turn of the UI loop, after
            // scrollToPosition has requested a layout.
            panel.episodeGrid.post(ScrollToPositionRunnable(panel, selectedIndex, translator, false))
        }

        /** Selects the range tab that holds the selected episode and restyles the tabs. */
        @JvmStatic
        fun syncSelectedRange(panel: EpisodeSelectionPanel) {
            // If no episode matches, this returns without changing selectedTab.
            val sort = panel.episodes.firstOrNull { it.id == panel.selectedEpisodeId }?.sort ?: return
            // Ranges are inclusive and the first match wins. For example, with ranges 1..30 and
            // 31..60, sort 45 gives index 1.
            val index = panel.ranges.indexOfFirst { sort in it.start..it.end }
            if (index < 0) return
            panel.selectedTab = index
            panel.updateRangeTabStyles()
        }
}

    fun updateRangeTabStyles() {
        rangeTabViews.forEachIndexed { index, view ->
            val isSelected = index == selectedTab
            // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
            view.typeface = Typeface.create(Typeface.DEFAULT, if (isSelected) 1 else 0)
            if (isSelected) {
                view.viewTreeObserver.addOnGlobalLayoutListener(
                    androidx.appcompat.view.menu.d_2(view, 2)
                )
            } else {
                // A paint shader takes precedence over the text colour, so clearing it lets the
                // colour below show.
                view.paint.shader = null
                // unselected tabs use half-transparent white
                view.setTextColor(0x80FFFFFF.toInt())
            }
        }
    }

    fun switchTab(tab: EpisodeTab) {
        val showIntro = tab == EpisodeTab.Intro
        introScroll.visibility = if (showIntro) View.VISIBLE else View.GONE
        selectionsView.visibility = if (!showIntro) View.VISIBLE else View.GONE
        // This reads the visibility back, so it always equals showIntro.
        val isIntroVisible = introScroll.visibility == View.VISIBLE
        introTabView.setTextColor(if (isIntroVisible) Color.WHITE else 0x80FFFFFF.toInt())
        introTabView.typeface = Typeface.create(Typeface.DEFAULT, if (isIntroVisible) 1 else 0)
        selectionsTabView.setTextColor(if (!isIntroVisible) Color.WHITE else 0x80FFFFFF.toInt())
        selectionsTabView.typeface = Typeface.create(Typeface.DEFAULT, if (!isIntroVisible) 1 else 0)
        root.post(DeferredActionRunnable(this, 1))
    }

    /** Scrolls the range tab row so the selected tab is in view, then moves the indicator under it. */
    fun scrollRangeTabs(animate: Boolean) {
        val tab = rangeTabViews.getOrNull(selectedTab) ?: return
        // Centres the tab in the scroll view, and a negative offset becomes 0. For example, a tab
        // at 400 with width 100 in a 360-wide view gives 450 - 180 = 270. A tab at 50 gives -80,
        // which becomes 0.
        val targetX = (tab.left + tab.width / 2 - rangeScroll.width / 2).coerceAtLeast(0)
        if (animate) rangeScroll.smoothScrollTo(targetX, 0) else rangeScroll.scrollTo(targetX, 0)
        updateRangeIndicator(animate)
    }

    fun updateRangeIndicator(animate: Boolean) {
        val textView = rangeTabViews.getOrNull(selectedTab) ?: return
        val textWidth = textView.width
        // A width of 0 means the tab has not been laid out yet, so the indicator stays where it
        // is.
        if (textWidth <= 0) return
        // The indicator width is density in pixels, capped at the tab's width. For example,
        // density 3 and width 120 give 3.
        val computedWidth = density.coerceIn(0f, textWidth.toFloat())
        val indicator = rangeIndicator
        val params = indicator.layoutParams as FrameLayout.LayoutParams
        params.width = computedWidth.toInt()
        indicator.layoutParams = params
        val parent = indicator.parent as? ViewGroup ?: return
        val drawingRect = Rect()
        textView.getDrawingRect(drawingRect)
        // This converts the tab's bounds into the parent's coordinates, so the tab must be a
        // descendant of the indicator's parent.
        parent.offsetDescendantRectToMyCoords(textView, drawingRect)
        // For example, a rect with left 200 and width 120 and an indicator width of 3 gives 200 +
        // 60 - 1.5 = 258.5.
        val newX = drawingRect.left.toFloat() + drawingRect.width() / 2.0f - computedWidth / 2.0f
        animateTranslationX(indicator, newX, animate)
    }

    fun updateTopIndicator(animate: Boolean) {
        val currentTab = if (introScroll.visibility == View.VISIBLE) introTabView else selectionsTabView
        val textWidth = currentTab.width
        if (textWidth <= 0) return
        // The text layout is null until the tab's text has been measured.
        val layout = currentTab.layout ?: return
        val barWidth = textWidth.toFloat().coerceAtLeast(1.0f)
        val clampedWidth = density.coerceIn(0f, barWidth)
        val indicator = topTabIndicator
        val params = indicator.layoutParams as FrameLayout.LayoutParams
        params.width = clampedWidth.toInt()
        indicator.layoutParams = params
        val drawingRect = Rect()
        currentTab.getDrawingRect(drawingRect)
        topTabsContainer.offsetDescendantRectToMyCoords(currentTab, drawingRect)
        // For example, padding 16, rect left 0, line left 0, line width 80 and an indicator width
        // of 3 give 16 + 40 - 1.5 = 54.5.
        val textStartX = layout.getLineLeft(0)
        val lineWidth = layout.getLineWidth(0).coerceAtLeast(1.0f)
        // center the indicator under the text of the first line
        val newX = currentTab.compoundPaddingLeft + drawingRect.left + textStartX + lineWidth / 2.0f - clampedWidth / 2.0f
        animateTranslationX(indicator, newX, animate)
    }
}
