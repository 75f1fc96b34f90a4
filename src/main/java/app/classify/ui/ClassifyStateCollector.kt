/*
 * Renders one view-model flow into the fragment's views, with `kind` choosing the branch. Each
 * branch casts every emitted value to the type it expects. Kinds 0 to 5 handle the tab list, the
 * loading view, an int tab selection, a float tab-indicator value, the header scroll offset and
 * the empty text; any other kind renders the recent-floating card. Views are looked up again on
 * every emission, so a branch returns quietly when the fragment has no view or a required child is
 * missing. The collect* functions in this package each pair one view-model flow with one kind.
 */
package app.classify.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.resources.ViewIds as PlayerViewIds
import app.text.withLabel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenritro.drama.app.module_classify.model.ClassifyTabItem
import com.zenritro.drama.app.module_classify.model.RecentFloatingState
import eightbitlab.com.blurview.BlurView
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

// One collector per observed flow of the fragment; `kind` selects which state it renders.
internal class ClassifyStateCollector(
    private val f: ClassifyFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Pairing a flow with the wrong kind fails at the cast with ClassCastException rather than
     * being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val tabs = value as List<ClassifyTabItem>
                // An empty list changes nothing here, so the pager, tab bar and empty view keep
                // their state and the kind-5 branch alone decides the empty text.
                if (tabs.isEmpty()) return
                val root = f.view ?: return
                val viewPager = root.findViewById<ViewPager2>(ViewIds.viewPager) ?: return
                // With no ClassifyTabsAdapter on the pager yet, the also block fills, attaches and
                // populates a new one, so the equality check below normally finds nothing to
                // change.
                val adapter = viewPager.adapter as? ClassifyTabsAdapter ?: ClassifyTabsAdapter(f).also { adapter ->
                    adapter.tabs.clear()
                    adapter.tabs.addAll(tabs)
                    adapter.notifyDataSetChanged()
                    viewPager.adapter = adapter
                    // ViewPager2 keeps three pages alive on each side of the current one, so
                    // switching nearby tabs reuses pages instead of rebuilding them.
                    viewPager.offscreenPageLimit = 3
                    f.populateTabs(tabs)
                }
                // Lists are compared by content, so an equal re-emitted list causes no rebuild,
                // while any change replaces the whole adapter list and rebuilds the tabs.
                if (adapter.tabs != tabs) {
                    adapter.tabs.clear()
                    adapter.tabs.addAll(tabs)
                    adapter.notifyDataSetChanged()
                    f.populateTabs(tabs)
                }
                // The tab bar is shown only when there are two or more tabs.
                f.setTabBarVisible(tabs.size > 1)
                f.refreshHeaderLayout()
                f.view?.findViewById<TextView>(ViewIds.emptyView)?.visibility = View.GONE
                // Tab 0 is selected only while the selected id is still 0, so a later selection
                // isn't reset when a new tab list arrives.
                if (tabs.isNotEmpty() && f.viewModel.selectedTabIdFlow.value == 0) {
                    f.viewModel.selectTab(0)
                }
            }

            1 -> {
                val loading = value as Boolean
                f.view?.findViewById<View>(PlayerViewIds.playerDataLoadingView)?.visibility = if (loading) View.VISIBLE else View.GONE
            }

            2 -> f.selectTab((value as Number).toInt())

            3 -> f.updateTabIndicator((value as Number).toFloat())

            4 -> {
                val offset = (value as Number).toFloat()
                val decoration = f.view?.findViewById<ImageView>(ViewIds.headerDecorationView) ?: return
                val scrim = f.view?.findViewById<View>(ViewIds.headerScrimView) ?: return
                val overlay = f.view?.findViewById<View>(ViewIds.headerOverlay) ?: return
                val blurView = f.view?.findViewById<BlurView>(ViewIds.headerBlurView)
                // Height is 0 before layout, so 220 dp stands in until the decoration has been
                // measured.
                val decorationHeight = decoration.height.takeIf { it > 0 } ?: f.dpToPx(220)
                // Only the upper bound is clamped, so a negative offset moves the decoration down
                // instead of up.
                val offsetClamped = offset.coerceAtMost(decorationHeight.toFloat())
                // The overlay reaches full strength after 110 dp of scroll and is capped at 0.58.
                // The blur reaches full strength after 90 dp. For an offset equal to 55 dp:
                // overlayAlpha = 0.5 × 0.58 = 0.29, and blurProgress ≈ 0.611.
                val overlayAlpha = (offset / f.dpToPx(110)).coerceIn(0f, 1f) * 0.58f
                val blurProgress = (offset / f.dpToPx(90)).coerceIn(0f, 1f)
                decoration.translationY = -offsetClamped
                scrim.alpha = overlayAlpha
                // The alpha stays within argb's 0–255 range: at most round(0.58 × 210) = 122. At
                // an offset of 55 dp it is round(0.29 × 210) = 61.
                overlay.setBackgroundColor(Color.argb((overlayAlpha * 210).roundToInt(), 12, 14, 20))
                blurView?.alpha = blurProgress
                // The blur tint alpha runs from 0 to 40. At an offset of 55 dp it is round(0.611 ×
                // 40) = 24.
                blurView?.setOverlayColor(Color.argb((blurProgress * 40).roundToInt(), 12, 14, 20))
            }

            5 -> {
                val emptyText = value as String?
                val view = f.view?.findViewById<TextView>(ViewIds.emptyView) ?: return
                view.text = emptyText ?: f.getString(StringIds.classify_empty)
                // A null text still sets the fallback string, but the view stays hidden. It is
                // shown only for non-blank text while the tab list is empty.
                view.visibility = if (!emptyText.isNullOrBlank() && f.viewModel.tabItemsFlow.value.isEmpty()) View.VISIBLE else View.GONE
            }

            else -> {
                val state = value as RecentFloatingState
                val item = state.item
                val visible = state.visible
                val compactMode = state.compactMode
                val normal = f.view?.findViewById<View>(ViewIds.recentFloatingNormal) ?: return
                val compact = f.view?.findViewById<View>(ViewIds.recentFloatingCompact) ?: return
                // Both card variants are hidden and exposure tracking is skipped when the state is
                // invisible or has no item.
                if (!visible || item == null) {
                    normal.visibility = View.GONE
                    compact.visibility = View.GONE
                    return
                }
                if (compactMode) {
                    normal.visibility = View.GONE
                    compact.visibility = View.VISIBLE
                    f.view?.findViewById<ImageView>(ViewIds.recentCompactCoverView)?.let { coverView ->
                        val radius = (8 * f.requireContext().resources.displayMetrics.density).toInt()
                        Glide.with(f.requireContext())
                            .load(item.picUrl)
                            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(radius))))
                            .into(coverView)
                    }
                } else {
                    compact.visibility = View.GONE
                    normal.visibility = View.VISIBLE
                    // The cast throws unless the card's parent uses FrameLayout.LayoutParams.
                    // Assigning the params back is what applies the new 8 dp bottom margin.
                    val lp = normal.layoutParams as FrameLayout.LayoutParams
                    lp.bottomMargin = f.dpToPx(8)
                    normal.layoutParams = lp
                    f.view?.findViewById<ImageView>(ViewIds.recentCoverView)?.let { coverView ->
                        val radius = 8 * f.requireContext().resources.displayMetrics.density
                        Glide.with(f.requireContext())
                            .load(item.picUrl)
                            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), GranularRoundedCorners(radius, radius, radius, radius))))
                            .into(coverView)
                    }
                    f.view?.findViewById<TextView>(ViewIds.recentTitleView)?.text = item.videoName
                    f.view?.findViewById<TextView>(ViewIds.recentEpisodeView)?.let { tv ->
                        val isRtl = f.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                        val currentStr = item.episodeNum.withLabel("EP.")
                        val totalStr = item.episodeCount.withLabel("EP.")
                        val spannable = SpannableStringBuilder()
                        // In RTL the total and " / " are appended first in grey, then the current
                        // episode in white. In LTR the current episode comes first in white, then
                        // " / total" in grey. Each span covers only the characters appended just
                        // before it.
                        if (isRtl) {
                            spannable.append(totalStr)
                            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val start = spannable.length
                            spannable.append(" / ")
                            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val normalStart = spannable.length
                            spannable.append(currentStr)
                            spannable.setSpan(ForegroundColorSpan(Color.WHITE), normalStart, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(StyleSpan(Typeface.NORMAL), normalStart, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } else {
                            spannable.append(currentStr)
                            spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(StyleSpan(Typeface.NORMAL), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val start = spannable.length
                            spannable.append(" / ")
                            spannable.append(totalStr)
                            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        tv.text = spannable
                    }
                }
                // Exposure is reported on every emission that shows the card, in either mode, so
                // repeated emissions report repeatedly.
                f.trackRecentExpose(item)
            }
        }
    }
}
