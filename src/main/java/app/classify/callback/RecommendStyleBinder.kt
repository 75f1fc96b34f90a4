/*
 * Lays out a recommend block's item view, header and list for one style, chosen once by
 * styleIndex. isStyle tells whether a RecommendBlockStyle belongs to this binder's index, and
 * applyLayout then reshapes the views for that same index. Every branch first calls d_2.e with the
 * item root and header. Every branch except index 0 then calls d_2.d on a supplied RecyclerView
 * and adjusts its layout manager, height, padding or spacing. The block is read only for its
 * waterfall flag, card size, videos and label flag, and only in the branches that need them.
 */
package app.classify.callback

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.V_2
import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.RecommendBlockStyle

import app.classify.feed.RecommendSpacingDecoration
import app.classify.ui.ClassifyDimenIds

/**
 * styleIndex is fixed at construction and selects the branch in both methods: 0 to 8 each have
 * their own branch, and any other value falls through to the UNKNOWN or default branch.
 */
class RecommendStyleBinder(@JvmField val styleIndex: Int) {

    /**
     * Returns true only for the one enum constant paired with styleIndex. For example, index 3
     * matches HORIZONTAL and nothing else, while index 9 or -1 matches only UNKNOWN.
     */
    fun isStyle(style: RecommendBlockStyle): Boolean {
        return when (styleIndex) {
            0 -> style == RecommendBlockStyle.FREE_PLAY_COMBO
            1 -> style == RecommendBlockStyle.TWO_ROW
            2 -> style == RecommendBlockStyle.THREE_ROW
            3 -> style == RecommendBlockStyle.HORIZONTAL
            4 -> style == RecommendBlockStyle.SEARCH_RANK
            5 -> style == RecommendBlockStyle.GRID_RANK
            6 -> style == RecommendBlockStyle.HORIZONTAL_INTRO
            7 -> style == RecommendBlockStyle.SWITCH_CARD
            8 -> style == RecommendBlockStyle.RANK_INTRO_SWITCH
            else -> style == RecommendBlockStyle.UNKNOWN
        }
    }

    /**
     * Changes views in place. When recyclerView is null, only the item root, the header and, for
     * index 6, the content frame and their layout params are touched. dp is called with whole
     * numbers, and its results are cast to Number and truncated to Int before being used as sizes.
     */
    fun applyLayout(
        block: ClassifyRecommendBlock,
        itemRoot: View,
        headerView: View,
        contentFrame: FrameLayout,
        recyclerView: RecyclerView?,
        dp: V_2
    ) {
        when (styleIndex) {
            0 -> {
                // Index 0 leaves the list and content frame untouched.
                d_2.e(itemRoot, headerView, false, dp)
            }

            1 -> {
                d_2.e(itemRoot, headerView, false, dp)
                recyclerView?.apply {
                    d_2.d(this)
                    // A waterfall block gets a two-column staggered grid with gap handling off, so
                    // the manager does not move items to fill gaps. Otherwise it gets a plain
                    // two-span grid.
                    layoutManager = if (block.isWaterfall()) {
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                        }
                    } else {
                        GridLayoutManager(itemRoot.context, 2)
                    }
                    // Assigning the params back, rather than only mutating them, makes the view
                    // request a new layout so the height change takes effect.
                    layoutParams = layoutParams.apply {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // The decoration receives the TWO_ROW code, dp(9), dp(12) and the same
                    // waterfall flag that chose the layout manager above, keeping the two in step.
                    addItemDecoration(
                        RecommendSpacingDecoration(
                            RecommendBlockStyle.TWO_ROW.code,
                            (dp.invoke(9) as Number).toInt(),
                            (dp.invoke(12) as Number).toInt(),
                            block.isWaterfall()
                        )
                    )
                }
            }

            2 -> {
                d_2.e(itemRoot, headerView, false, dp)
                recyclerView?.apply {
                    d_2.d(this)
                    // Three spans in the default vertical orientation, so items fill rows of
                    // three.
                    layoutManager = GridLayoutManager(itemRoot.context, 3)
                    layoutParams = layoutParams.apply {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // d_2.f gets this list, a style code and dp; indexes 3, 4 and 5 and the
                    // default branch use the same call with their own codes.
                    d_2.f(this, RecommendBlockStyle.THREE_ROW.code, dp)
                }
            }

            3 -> {
                d_2.e(itemRoot, headerView, false, dp)
                recyclerView?.apply {
                    d_2.d(this)
                    layoutManager = LinearLayoutManager(itemRoot.context, LinearLayoutManager.HORIZONTAL, false)
                    // cardSize 1 selects the large cover height; any other value, including 0,
                    // uses the small one.
                    val coverHeight = itemRoot.resources.getDimensionPixelSize(
                        if (block.cardSize == 1)
                            ClassifyDimenIds.classify_style3_cover_height_large
                        else
                            ClassifyDimenIds.classify_style3_cover_height_small
                    )
                    val titleHeight = itemRoot.resources.getDimensionPixelSize(
                        ClassifyDimenIds.classify_style3_title_region
                    )
                    // The tag row only takes space when at least one video has something to show in it.
                    val showLabel = block.videos.any {
                        // Blank strings count as empty, so a name made only of spaces does not
                        // reserve the tag row.
                        !it.autoTagName.isNullOrBlank() || !it.labelName.isNullOrBlank() || !it.updateStatus.isNullOrBlank()
                    } && block.isShowLabel()
                    val infoHeight = if (showLabel) {
                        itemRoot.resources.getDimensionPixelSize(ClassifyDimenIds.classify_style3_tag_region)
                    } else {
                        0
                    }
                    layoutParams = layoutParams.apply {
                        // The height is computed rather than wrapping content. For example, with a
                        // 300 px cover, a 60 px title region and a 40 px tag region, the list is
                        // 400 px tall. It is 360 px when no video has a tag, label or update
                        // status, when videos is empty, or when isShowLabel() is false.
                        this.height = coverHeight + titleHeight + infoHeight
                    }
                    d_2.f(this, RecommendBlockStyle.HORIZONTAL.code, dp)
                }
            }

            4 -> {
                d_2.e(itemRoot, headerView, false, dp)
                recyclerView?.apply {
                    d_2.d(this)
                    // Same horizontal list as index 3, but the height follows the content.
                    layoutManager = LinearLayoutManager(itemRoot.context, LinearLayoutManager.HORIZONTAL, false)
                    layoutParams = layoutParams.apply {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    d_2.f(this, RecommendBlockStyle.SEARCH_RANK.code, dp)
                }
            }

            5 -> {
                // Index 5 is the only branch that passes true to d_2.e.
                d_2.e(itemRoot, headerView, true, dp)
                recyclerView?.apply {
                    d_2.d(this)
                    // In horizontal orientation the span count sets the number of rows, so items
                    // run in three rows that scroll sideways. The height is fixed at dp(342)
                    // instead of wrapping content.
                    layoutManager = GridLayoutManager(itemRoot.context, 3, GridLayoutManager.HORIZONTAL, false)
                    layoutParams = layoutParams.apply {
                        this.height = (dp.invoke(342) as Number).toInt()
                    }
                    d_2.f(this, RecommendBlockStyle.GRID_RANK.code, dp)
                    // Padding is set after d_2.f: dp(16) on both sides, dp(6) at the top and none
                    // at the bottom.
                    setPaddingRelative(
                        (dp.invoke(16) as Number).toInt(),
                        (dp.invoke(6) as Number).toInt(),
                        (dp.invoke(16) as Number).toInt(),
                        0
                    )
                }
            }

            6 -> {
                // Index 6 sets no layout manager and makes no d_2.f call. It only stretches views:
                // the item root, the list's parent and the content frame become full width, the
                // list fills its parent's height, and the content frame gets a fixed height.
                d_2.e(itemRoot, headerView, false, dp)
                (itemRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The safe cast skips this step when the params are null or not margin params.
                    itemRoot.layoutParams = this
                }
                recyclerView?.apply {
                    d_2.d(this)
                    layoutParams = layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                (recyclerView?.parent as? View)?.let { parent ->
                    (parent.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        parent.layoutParams = this
                    }
                }
                (contentFrame.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = 0
                    marginEnd = 0
                    contentFrame.layoutParams = this
                }
                (contentFrame.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The frame is fixed at dp(280) tall, with its side margins already zeroed in
                    // the step above.
                    height = (dp.invoke(280) as Number).toInt()
                    contentFrame.layoutParams = this
                }
            }

            7 -> {
                d_2.e(itemRoot, headerView, false, dp)
                recyclerView?.apply {
                    d_2.d(this)
                    // Side padding is dp(12), with no top padding.
                    setPaddingRelative((dp.invoke(12) as Number).toInt(), 0, (dp.invoke(12) as Number).toInt(), 4)
                    // A three-span vertical grid like index 2, but spaced by
                    // RecommendSpacingDecoration with the SWITCH_CARD code, dp(8), dp(12) and
                    // waterfall false, instead of d_2.f.
                    layoutManager = GridLayoutManager(itemRoot.context, 3)
                    layoutParams = layoutParams.apply {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    addItemDecoration(
                        RecommendSpacingDecoration(
                            RecommendBlockStyle.SWITCH_CARD.code,
                            (dp.invoke(8) as Number).toInt(),
                            (dp.invoke(12) as Number).toInt(),
                            false
                        )
                    )
                }
            }

            8 -> {
                d_2.e(itemRoot, headerView, false, dp)
                recyclerView?.apply {
                    d_2.d(this)
                    setPaddingRelative(
                        (dp.invoke(12) as Number).toInt(),
                        (dp.invoke(0) as Number).toInt(),
                        (dp.invoke(12) as Number).toInt(),
                        (dp.invoke(12) as Number).toInt()
                    )
                    // Index 8 lays items out in a single vertical column; its decoration gets 0 as
                    // the first spacing and dp(10) as the second.
                    layoutManager = LinearLayoutManager(
                        itemRoot.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    layoutParams = layoutParams.apply {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    addItemDecoration(
                        RecommendSpacingDecoration(
                            RecommendBlockStyle.RANK_INTRO_SWITCH.code,
                            0,
                            (dp.invoke(10) as Number).toInt(),
                            false
                        )
                    )
                }
            }

            else -> {
                // Any index outside 0 to 8 builds the same horizontal list as index 3 and passes
                // HORIZONTAL.code to d_2.f, but keeps a wrap-content height instead of computing
                // one.
                d_2.e(itemRoot, headerView, false, dp)
                recyclerView?.apply {
                    d_2.d(this)
                    layoutManager = LinearLayoutManager(itemRoot.context, LinearLayoutManager.HORIZONTAL, false)
                    layoutParams = layoutParams.apply {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    d_2.f(this, RecommendBlockStyle.HORIZONTAL.code, dp)
                }
            }
        }
    }
}
