/*
 * Binds one video item from a classify recommendation block into a RecyclerView card and sizes and
 * styles that card by a style code. bindItem takes one of two paths. The rank-intro-switch style
 * fills a full-width, wrap-content card with a cover, title, play count, up to two label pills and
 * an intro, then returns early. Every other style shares one long path: it works out cover and
 * info heights for three-row, two-row, switch-card, horizontal or fallback cards, writes them into
 * the layout params of the card, cover container, cover view and info container, and then fills
 * the title, play count and tags. Both paths load the cover through Glide with a crop-and-round
 * transformation chosen by style, forward clicks with the item and exposeExtras to the
 * VideoClickListener, and register exposure under a key built from the module key, session tag,
 * vid and eid. Holders are recycled, so each path sets visibility, padding, background and sizes
 * explicitly on every bind.
 */
package app.classify.feed

import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classify.callback.LayoutChangeGuard
import app.classify.ui.ClassifyDimenIds
import app.classify.ui.DrawableResIds
import app.classify.ui.ViewIds
import app.drawable.ContextDrawableHelper
import app.exposure.ContentExposureUtil
import app.video.VideoClickListener
import ranges.Interpolation
import app.recharge.ui.BlurOutlineProvider
import app.resources.DrawableIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.lib_common.model.RecommendBlockStyle

/**
 * 分类推荐区块的卡片 ViewHolder，按 [RecommendBlockStyle] 布局封面、标题和标签。
 */
class ClassifyRecommendViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * Multiplies by the display density and truncates toward zero; for example, 18 dp at density
     * 2.75 gives 49.5, which becomes 49 px.
     */
    fun dpToPx(dp: Int): Int = (dp * itemView.resources.displayMetrics.density).toInt()

    /**
     * styleCode picks the layout path. coverRatioMode 1 picks the large cover sizes. showTagLine
     * and showTagRegion must both be true for the horizontal card to reserve its tag area.
     * isContentExposeCompact switches the two-row card to wrap-content heights. exposeExtras is
     * passed unchanged to both the click callback and exposure binding.
     */
    fun bindItem(
        item: ClassifyVideoItem,
        styleCode: Int,
        bgImage: String,
        isContentExposeCompact: Boolean,
        coverRatioMode: Int,
        showTagLine: Boolean,
        showTagRegion: Boolean,
        dedupSessionTag: String,
        moduleDedupKey: String,
        exposeExtras: LinkedHashMap<String, Any?>,
        onVideoClick: VideoClickListener,
    ) {
        val resources = itemView.resources
        // This style fills its own views and returns, so none of the per-style sizing in the
        // shared path applies to it.
        if (styleCode == RecommendBlockStyle.RANK_INTRO_SWITCH.code) {
            val coverContainer = itemView.findViewById<View>(ViewIds.coverContainer)
            val coverView = itemView.findViewById<ImageView>(ViewIds.coverView)
            val titleView = itemView.findViewById<TextView>(ViewIds.titleView)
            val subtitleView = itemView.findViewById<TextView>(ViewIds.subtitleView)
            val tagView = itemView.findViewById<TextView>(ViewIds.tagView)
            val tagView2 = itemView.findViewById<TextView>(ViewIds.tagView2)
            val tagContainer = itemView.findViewById<View>(ViewIds.tagContainer)
            val playCountScrimView = itemView.findViewById<View>(ViewIds.playCountScrimView)
            // The intro view is looked up as nullable and every later use is null-safe, so a
            // layout without this view still binds.
            val introView = itemView.findViewById<TextView?>(ViewIds.descView)
            val tagVerticalPadding = dpToPx(2)
            val tagMinHeight = dpToPx(18)
            // The tag pill height is the measured line height of 10 sp text plus 2 dp above and
            // below, with 18 dp as the floor. For example, at density 3, if the font metrics span
            // 35 px, then 35 + 12 = 47 px, which is below 54 px, so the pill is 54 px.
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
            }
            val fontMetrics = textPaint.fontMetricsInt
            val measuredTagTextHeight = (fontMetrics.bottom - fontMetrics.top).coerceAtLeast(0)
            val tagPillHeight = maxOf(tagMinHeight, measuredTagTextHeight + tagVerticalPadding * 2)

            // Forces full width and wrap-content height, which replaces any size left by an
            // earlier bind under another style.
            itemView.layoutParams = itemView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // A non-blank bgImage only switches on the dark card background and 8 dp padding; the
            // string itself is not loaded. The else branch clears both so a recycled holder does
            // not keep them.
            if (bgImage.isNotBlank()) {
                itemView.background = ContextDrawableHelper.getDrawable(itemView.context, DrawableResIds.bg_classify_style9_card_dark)
                val styleSwitchCardPadding = dpToPx(8)
                itemView.setPaddingRelative(styleSwitchCardPadding, styleSwitchCardPadding, styleSwitchCardPadding, styleSwitchCardPadding)
            } else {
                itemView.background = null
                itemView.setPaddingRelative(0, 0, 0, 0)
            }
            // The start margin is reset only when the container has margin layout params; other
            // param types are left untouched.
            val coverLp = coverContainer.layoutParams as? ViewGroup.MarginLayoutParams
            if (coverLp != null) {
                coverLp.marginStart = 0
                coverContainer.layoutParams = coverLp
            }
            val context = itemView.context
            val coverUrl = item.coverPath
            // An 8 dp corner radius in whole pixels, applied after center-crop so the rounding
            // follows the cropped bitmap.
            val radius = (8f * context.resources.displayMetrics.density).toInt()
            Glide.with(context)
                .load(coverUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(radius)
                        )
                    )
                )
                .into(coverView)
            titleView.text = item.title
            // The play text falls back to the hot value when blank. When both are blank, the
            // subtitle and the scrim behind it are both hidden.
            val displayPlayCount = item.playText.ifBlank { item.hotValue }
            subtitleView.text = displayPlayCount
            subtitleView.visibility = if (displayPlayCount.isBlank()) View.GONE else View.VISIBLE
            subtitleView.maxLines = 1
            playCountScrimView.visibility = if (displayPlayCount.isBlank()) View.GONE else View.VISIBLE
            // Bounds must be set because setCompoundDrawablesRelative draws with the drawable's
            // own bounds (10 dp square here). A null drawable leaves the start slot empty.
            val playIcon = ContextDrawableHelper.getDrawable(itemView.context, DrawableIds.discover_play_icon)?.apply {
                setBounds(0, 0, dpToPx(10), dpToPx(10))
            }
            subtitleView.setCompoundDrawablesRelative(playIcon, null, null, null)
            subtitleView.compoundDrawablePadding = dpToPx(2)
            // Null labels count as empty; entries are trimmed, blank ones are dropped, and at most
            // two are kept. For example, ["A ", " ", "B", "C"] becomes ["A", "B"].
            val tags = (item.labels ?: emptyList())
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .take(2)
            // Each pill's visibility follows the tag count, and text is written only to pills that
            // will be shown. The container hides when there are no tags.
            tagView.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
            tagView2.visibility = if (tags.size > 1) View.VISIBLE else View.GONE
            tagView.minHeight = tagPillHeight
            tagView2.minHeight = tagPillHeight
            if (tags.isNotEmpty()) {
                tagView.text = tags[0]
            }
            if (tags.size > 1) {
                tagView2.text = tags[1]
            }
            tagContainer.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
            introView?.text = item.intro
            introView?.visibility = if (item.intro.isBlank()) View.GONE else View.VISIBLE
            introView?.maxLines = 3
            // Each bind replaces the listener, so a click always reports the item from the latest
            // bind.
            itemView.setOnClickListener {
                onVideoClick.onVideoClick(item, exposeExtras)
            }
            // The exposure key joins module key, session tag, vid and eid, so the same video gets
            // separate keys in different modules or sessions.
            ContentExposureUtil.bindExposure(
                itemView,
                coverView,
                item.vid,
                item.eid,
                exposeExtras,
                "DramaCoverExpose-$moduleDedupKey-$dedupSessionTag-${item.vid}-${item.eid}",
            )
            return
        }
        // Shared path for every other style code. A code that matches none of the flags below gets
        // the fallback sizes: 109 dp wide, a 145 dp cover and 205 dp tall.
        val coverContainer = itemView.findViewById<View>(ViewIds.coverContainer)
        val infoContainer = itemView.findViewById<View>(ViewIds.infoContainer)
        val coverView = itemView.findViewById<ImageView>(ViewIds.coverView)
        val titleView = itemView.findViewById<TextView>(ViewIds.titleView)
        val subtitleView = itemView.findViewById<TextView>(ViewIds.subtitleView)
        val tagView = itemView.findViewById<TextView>(ViewIds.tagView)
        val tagView2 = itemView.findViewById<TextView>(ViewIds.tagView2)
        val tagContainer = itemView.findViewById<View>(ViewIds.tagContainer)
        val playCountScrimView = itemView.findViewById<View>(ViewIds.playCountScrimView)
        val isTwoRow = styleCode == RecommendBlockStyle.TWO_ROW.code
        val isThreeRow = styleCode == RecommendBlockStyle.THREE_ROW.code
        val isStyle8 = styleCode == RecommendBlockStyle.SWITCH_CARD.code
        val isHorizontalCard = styleCode == RecommendBlockStyle.HORIZONTAL.code

        // coverWidth is in dp and is converted later with dpToPx. coverHeight is already in pixels
        // because it comes from a dimension resource.
        val isStyle3CoverLarge = coverRatioMode == 1
        val coverWidth = if (isStyle3CoverLarge) 144 else 109
        val coverHeight = resources.getDimensionPixelSize(
            if (isStyle3CoverLarge) ClassifyDimenIds.classify_style3_cover_height_large else ClassifyDimenIds.classify_style3_cover_height_small
        )
        val titleTagSpacing = resources.getDimensionPixelSize(ClassifyDimenIds.classify_recommend_title_to_tag)
        val coverTitleSpacing = resources.getDimensionPixelSize(ClassifyDimenIds.classify_recommend_cover_to_title)
        resources.getDimensionPixelSize(ClassifyDimenIds.classify_style3_title_margin_top)
        val titleHeight = resources.getDimensionPixelSize(ClassifyDimenIds.classify_style3_title_height)
        val titleRegion = resources.getDimensionPixelSize(ClassifyDimenIds.classify_style3_title_region)
        val tagRegionDefault = resources.getDimensionPixelSize(ClassifyDimenIds.classify_style3_tag_region)
        val tagVerticalPadding = dpToPx(2)
        val tagMinHeight = dpToPx(18)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
        }
        val fontMetrics = textPaint.fontMetricsInt
        val measuredTagTextHeight = (fontMetrics.bottom - fontMetrics.top).coerceAtLeast(0)
        val tagPillHeight = maxOf(tagMinHeight, measuredTagTextHeight + tagVerticalPadding * 2)
        // The tag region is the pill height plus the title-to-tag spacing. Only the two-row card
        // uses it for its info height and tag container height.
        val tagRegion = tagPillHeight + titleTagSpacing
        val twoRowTitleHeight = dpToPx(32)

        titleView.text = item.title
        val playCount = item.playText.ifBlank { item.hotValue }
        subtitleView.text = playCount
        // Takes the first of autoTagName, labelName and updateStatus that is non-null and
        // non-blank, then trims it, or uses an empty string if none qualify. For example,
        // autoTagName "" and labelName " Hot " give "Hot".
        val tagTexts = listOf(item.autoTagName, item.labelName, item.updateStatus)
            .firstNotNullOfOrNull { value -> value?.takeIf { it.isNotBlank() }?.trim() }
            .orEmpty()
        tagView.text = tagTexts
        tagView.visibility = if (tagTexts.isBlank()) View.GONE else View.VISIBLE

        // The tag zone exists only for horizontal cards with both flags set; otherwise the tag
        // region is 0. bottomPadding is the region minus the title-to-tag spacing, floored at 0.
        // For example, a 30 px region with 8 px spacing gives 22 px, which becomes the tag
        // container height.
        val showTagZone = isHorizontalCard && showTagLine && showTagRegion
        val effectiveTagRegion = if (showTagZone) tagRegionDefault else 0
        val bottomPadding = (effectiveTagRegion - titleTagSpacing).coerceAtLeast(0)

        // Horizontal card height in pixels: cover plus title region plus the tag region, which is
        // 0 when the tag zone is off.
        val cardHeight = coverHeight + titleRegion + effectiveTagRegion
        // Switch cards keep one cleaned label and two-row cards keep two; all other styles use no
        // labels and rely on tagTexts instead.
        val labelTags = if (isTwoRow || isStyle8) {
            (item.labels ?: emptyList()).map { it.trim() }.filter { it.isNotBlank() }.take(if (isStyle8) 1 else 2)
        } else {
            emptyList()
        }
        // 紧凑的两行卡片且没有标签时，信息区不加背景和底部留白。
        val twoRowCompactWithoutTags = isTwoRow && isContentExposeCompact && labelTags.isEmpty()

        val coverUrl = item.coverPath
        // Only the top corners are rounded, by 6 dp, so the two-row cover meets the info block
        // below it with square bottom edges.
        if (isTwoRow) {
            val context = itemView.context
            val topRadius = 6f * context.resources.displayMetrics.density
            Glide.with(context)
                .load(coverUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            GranularRoundedCorners(topRadius, topRadius, 0f, 0f),
                        )
                    )
                )
                .into(coverView)
        } else if (isHorizontalCard) {
            val context = itemView.context
            val cornerRadius = 6f * context.resources.displayMetrics.density
            Glide.with(context)
                .load(coverUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            GranularRoundedCorners(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                            ),
                        )
                    )
                )
                .into(coverView)
            // Horizontal cards also clip the cover container to a 6 dp outline. If the container
            // already has a size, the outline is refreshed now; otherwise a layout-change listener
            // is added.
            val coverCornerRadiusPx = dpToPx(6)
            val style9HorizontalRoundedCornerRadius = Interpolation.clamp(
                coverCornerRadiusPx.toFloat(),
                0f,
            )
            coverContainer.outlineProvider = BlurOutlineProvider(
                style9HorizontalRoundedCornerRadius,
                2,
            )
            coverContainer.clipToOutline = true
            if (coverContainer.width > 0 && coverContainer.height > 0) {
                coverContainer.invalidateOutline()
            } else {
                coverContainer.addOnLayoutChangeListener(LayoutChangeGuard())
            }
        } else {
            val context = itemView.context
            Glide.with(context)
                .load(coverUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners((8f * context.resources.displayMetrics.density).toInt()),
                        )
                    )
                )
                .into(coverView)
        }

        var threeRowCoverWidthPx = 0
        // Three-row width uses the nearest RecyclerView ancestor. If there is none, or it has no
        // width yet, the width is estimated from the screen: 16 dp side padding on each side and
        // two 8 dp gaps are removed, the rest is split by 3, with 1 px as the floor. For example,
        // 1080 px at density 3 gives (1080 − 96 − 48) / 3 = 312.
        if (isThreeRow) {
            var parent: ViewParent? = itemView.parent
            var recyclerView: RecyclerView? = null
            while (parent != null) {
                if (parent is RecyclerView) {
                    recyclerView = parent
                    break
                }
                parent = parent.parent
            }
            if (recyclerView == null || recyclerView.width <= 0) {
                val screenWidth = itemView.resources.displayMetrics.widthPixels
                val listHorizontalPadding = dpToPx(16) * 2
                val gapBetweenItems = dpToPx(8) * 2
                threeRowCoverWidthPx = ((screenWidth - listHorizontalPadding - gapBetweenItems) / 3).coerceAtLeast(1)
            } else {
                val listWidth = recyclerView.width - recyclerView.paddingStart - recyclerView.paddingEnd
                val gapBetweenItems = dpToPx(8) * 2
                threeRowCoverWidthPx = ((listWidth - gapBetweenItems) / 3).coerceAtLeast(1)
            }
        }

        // The height keeps a 109:194 width-to-height ratio and is truncated. For example, a width
        // of 312 gives 555.3, which becomes 555 px.
        val coverDisplayHeight = if (isThreeRow) {
            val coverHeightDp: Float = threeRowCoverWidthPx * 194f / 109f
            coverHeightDp.toInt()
        } else {
            0
        }
        // All four switch-card sizes come from dimension resources. They are 0 for other styles,
        // and the card height is cover plus info region.
        val style8InfoHeight = if (isStyle8) {
            resources.getDimensionPixelSize(ClassifyDimenIds.classify_style8_info_region_height)
        } else {
            0
        }
        val style8TitleHeight = if (isStyle8) {
            resources.getDimensionPixelSize(ClassifyDimenIds.classify_style8_title_height)
        } else {
            0
        }
        val style8TagHeight = if (isStyle8) {
            resources.getDimensionPixelSize(ClassifyDimenIds.classify_style8_tag_region_height)
        } else {
            0
        }
        val style8CoverHeight = if (isStyle8) {
            resources.getDimensionPixelSize(ClassifyDimenIds.classify_style8_cover_height)
        } else {
            0
        }
        val style8ExtraHeight = if (isStyle8) {
            style8CoverHeight + style8InfoHeight
        } else {
            0
        }
        // Each two-row card gets half the list's inner width minus half of a 9 dp gap, with 1 px
        // as the floor. For example, an inner width of 984 px at density 3 gives 492 − 13 = 479.
        val twoRowImageWidth = if (isTwoRow) {
            val spacing = dpToPx(9) / 2
            var parent: ViewParent? = itemView.parent
            var recyclerView: RecyclerView? = null
            while (parent != null) {
                if (parent is RecyclerView) {
                    recyclerView = parent
                    break
                }
                parent = parent.parent
            }
            val listWidth = if (recyclerView != null && recyclerView.width > 0) {
                recyclerView.width - recyclerView.paddingStart - recyclerView.paddingEnd
            } else {
                val listHorizontalPadding = dpToPx(16) * 2
                itemView.resources.displayMetrics.widthPixels - listHorizontalPadding
            }
            val cardWidth = listWidth / 2 - spacing
            cardWidth.coerceAtLeast(1)
        } else {
            0
        }
        // Keeps a 167:222 ratio, truncated. For example, a width of 479 gives 636.7, which becomes
        // 636 px.
        val twoRowImageHeight = if (isTwoRow) {
            val ratioHeight: Float = twoRowImageWidth * 222f / 167f
            ratioHeight.toInt()
        } else {
            0
        }
        // Info block height: 6 dp bottom padding plus the cover-to-title spacing, the 32 dp title
        // and the tag region. It is used only when the card is not compact.
        val twoRowInfoHeight = if (isTwoRow) {
            dpToPx(6) + (coverTitleSpacing + twoRowTitleHeight + tagRegion)
        } else {
            0
        }

        // Grid styles fill their span, horizontal cards take the cover width in dp, and any other
        // style gets a fixed 109 dp.
        itemView.layoutParams = itemView.layoutParams.apply {
            width = when {
                styleCode == RecommendBlockStyle.THREE_ROW.code || styleCode == RecommendBlockStyle.TWO_ROW.code || styleCode == RecommendBlockStyle.SWITCH_CARD.code -> {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
                styleCode == RecommendBlockStyle.HORIZONTAL.code -> {
                    dpToPx(coverWidth)
                }
                else -> dpToPx(109)
            }
        }
        // These values are pixels for every named style. The fallback 145 is in dp and is
        // converted on the coverViewHeight line below.
        val finalCoverHeight = when (styleCode) {
            RecommendBlockStyle.THREE_ROW.code -> coverDisplayHeight
            RecommendBlockStyle.SWITCH_CARD.code -> style8CoverHeight
            RecommendBlockStyle.TWO_ROW.code -> twoRowImageHeight
            RecommendBlockStyle.HORIZONTAL.code -> coverHeight
            else -> 145
        }
        // Mutates the same params object that was just reassigned. Three-row and compact two-row
        // cards wrap their content, while the other styles get fixed pixel heights.
        itemView.layoutParams.apply {
            height = when (styleCode) {
                RecommendBlockStyle.THREE_ROW.code -> {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
                RecommendBlockStyle.SWITCH_CARD.code -> {
                    style8ExtraHeight
                }
                RecommendBlockStyle.TWO_ROW.code -> {
                    if (isContentExposeCompact) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        twoRowImageHeight + twoRowInfoHeight
                    }
                }
                RecommendBlockStyle.HORIZONTAL.code -> {
                    cardHeight
                }
                else -> {
                    dpToPx(205)
                }
            }
        }

        // Horizontal cards replace the item params with RecyclerView.LayoutParams of cover width
        // and card height. When the current params are already of that type, they are copied first
        // so their margins carry over.
        if (isHorizontalCard) {
            val cardStepPx = dpToPx(coverWidth)
            val currentLayoutParams = itemView.layoutParams
            itemView.layoutParams = if (currentLayoutParams is RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams(currentLayoutParams).apply {
                    width = cardStepPx
                    height = cardHeight
                }
            } else {
                RecyclerView.LayoutParams(cardStepPx, cardHeight)
            }
            coverContainer.layoutParams = coverContainer.layoutParams.apply {
                width = cardStepPx
            }
            infoContainer.layoutParams = infoContainer.layoutParams.apply {
                width = cardStepPx
            }
        }

        // Only the fallback path still needs dp conversion. Every other style already holds
        // pixels.
        val coverViewHeight = if (isThreeRow) finalCoverHeight else if (isStyle8 || isTwoRow || isHorizontalCard) finalCoverHeight else dpToPx(finalCoverHeight)
        coverContainer.layoutParams = coverContainer.layoutParams.apply { height = coverViewHeight }
        coverView.layoutParams = coverView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = coverViewHeight
        }
        if (isStyle8) {
            infoContainer.layoutParams = infoContainer.layoutParams.apply {
                height = style8InfoHeight
            }
        }
        // Compact two-row cards let the title and info wrap and clear minimum heights left from an
        // earlier non-compact bind. Non-compact cards pin the info, title and tag heights.
        if (isTwoRow) {
            if (isContentExposeCompact) {
                titleView.layoutParams = titleView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                titleView.minHeight = 0
                infoContainer.minimumHeight = 0
            } else {
                infoContainer.layoutParams = infoContainer.layoutParams.apply {
                    height = twoRowInfoHeight
                }
                titleView.layoutParams = titleView.layoutParams.apply { height = twoRowTitleHeight }
                titleView.minHeight = twoRowTitleHeight
                titleView.gravity = Gravity.TOP
                titleView.includeFontPadding = false
                tagContainer.layoutParams = tagContainer.layoutParams.apply { height = tagRegion }
                tagContainer.minimumHeight = tagRegion
            }
        } else if (isHorizontalCard) {
            infoContainer.layoutParams = infoContainer.layoutParams.apply {
                height = titleRegion + effectiveTagRegion
            }
            titleView.layoutParams = titleView.layoutParams.apply { height = titleHeight }
            titleView.minHeight = titleHeight
            titleView.gravity = Gravity.TOP
            titleView.includeFontPadding = false
            // The tag container is resized only when the zone is shown; otherwise it is hidden
            // further down, so its old height does not matter.
            if (showTagZone) {
                tagContainer.layoutParams = tagContainer.layoutParams.apply { height = bottomPadding }
                tagContainer.minimumHeight = bottomPadding
            }
        } else if (isStyle8) {
            titleView.layoutParams = titleView.layoutParams.apply { height = style8TitleHeight }
            titleView.minHeight = style8TitleHeight
            titleView.gravity = Gravity.TOP
            titleView.includeFontPadding = false
            tagContainer.layoutParams = tagContainer.layoutParams.apply { height = style8TagHeight }
            tagContainer.minimumHeight = style8TagHeight
        }

        // Only two-row cards get the top cover background. Clipping is enabled only where a
        // rounded outline is wanted, and is turned off for other styles on rebind.
        coverContainer.background = if (isTwoRow) {
            ContextDrawableHelper.getDrawable(
                itemView.context,
                DrawableResIds.bg_classify_style7_cover_top
            )
        } else {
            null
        }
        coverContainer.clipToOutline = isTwoRow || isHorizontalCard
        // The info background appears only on two-row cards, except compact ones with no labels.
        infoContainer.background = if (twoRowCompactWithoutTags || !isTwoRow) {
            null
        } else {
            ContextDrawableHelper.getDrawable(
                itemView.context,
                DrawableResIds.bg_classify_style7_info
            )
        }
        // Two-row and switch cards get 6 dp side padding. Top padding is the cover-to-title
        // spacing only for two-row cards. Bottom padding is 6 dp except on compact label-less
        // two-row cards and styles other than two-row or switch card.
        val infoPadding = if (isTwoRow || isStyle8) dpToPx(6) else 0
        infoContainer.setPaddingRelative(
            infoPadding,
            if (isTwoRow) {
                resources.getDimensionPixelSize(ClassifyDimenIds.classify_recommend_cover_to_title)
            } else {
                0
            },
            infoPadding,
            if (twoRowCompactWithoutTags || (!isTwoRow && !isStyle8)) 0 else dpToPx(6),
        )
        titleView.maxLines = 2
        // Restores font padding for the styles whose titles are not pinned to a fixed height,
        // since the pinned branches above switched it off.
        if (!isHorizontalCard && !isStyle8 && (!isTwoRow || isContentExposeCompact)) {
            titleView.includeFontPadding = true
        }
        // 统一标题字号，保证各 style 卡片标题样式一致。
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Called only for the styles whose title height was pinned above, with that same height.
        if (isHorizontalCard) {
            ClassifyTextUtil.applyTitleStyle(titleView, titleHeight)
        } else if (isStyle8) {
            ClassifyTextUtil.applyTitleStyle(titleView, style8TitleHeight)
        } else if (isTwoRow && !isContentExposeCompact) {
            ClassifyTextUtil.applyTitleStyle(titleView, twoRowTitleHeight)
        }
        // Pinned-height styles clear the tag minimum so pills fit their fixed region. The others
        // use the measured pill height as the minimum.
        if (isHorizontalCard || isStyle8 || (isTwoRow && !isContentExposeCompact)) {
            tagView.minHeight = 0
            tagView2.minHeight = 0
            if (isStyle8) {
                tagView.includeFontPadding = false
            }
        } else {
            val minTagHeight = tagPillHeight
            tagView.minHeight = minTagHeight
            tagView2.minHeight = minTagHeight
        }
        subtitleView.maxLines = 1
        subtitleView.visibility = if (playCount.isBlank()) View.GONE else View.VISIBLE
        playCountScrimView.visibility = if (playCount.isBlank()) View.GONE else View.VISIBLE
        val playIcon = ContextDrawableHelper.getDrawable(itemView.context, DrawableIds.discover_play_icon)
        // A null icon explicitly clears the start drawable so a recycled holder does not keep an
        // earlier icon.
        if (playIcon != null) {
            playIcon.setBounds(0, 0, dpToPx(10), dpToPx(10))
            subtitleView.setCompoundDrawablesRelative(playIcon, null, null, null)
        } else {
            subtitleView.setCompoundDrawablesRelative(null, null, null, null)
        }
        subtitleView.compoundDrawablePadding = dpToPx(2)
        // The switch card keeps its tag row in place and uses INVISIBLE rather than GONE when
        // there is no label, so every card in the row keeps the same height.
        if (isStyle8) {
            val visibleTag = labelTags.firstOrNull()
            tagContainer.visibility = View.VISIBLE
            tagView2.visibility = View.GONE
            if (visibleTag != null) {
                tagView.text = visibleTag
                tagView.visibility = View.VISIBLE
            } else {
                tagView.text = ""
                tagView.visibility = View.INVISIBLE
            }
        } else if (isTwoRow) {
            tagView.visibility = if (labelTags.isEmpty()) View.GONE else View.VISIBLE
            tagView2.visibility = if (labelTags.size > 1) View.VISIBLE else View.GONE
            if (labelTags.isNotEmpty()) {
                tagView.text = labelTags[0]
            }
            if (labelTags.size > 1) {
                tagView2.text = labelTags[1]
            }
            tagContainer.visibility = if (labelTags.isEmpty()) View.GONE else View.VISIBLE
        } else if (isHorizontalCard) {
            // When the tag zone is off, both the container and the pill are hidden. The second
            // pill is never used on horizontal cards.
            if (showTagZone) {
                tagContainer.visibility = View.VISIBLE
                tagView.visibility = if (tagTexts.isBlank()) View.GONE else View.VISIBLE
                tagView.text = tagTexts
            } else {
                tagContainer.visibility = View.GONE
                tagView.visibility = View.GONE
            }
            tagView2.visibility = View.GONE
        } else {
            // The fallback and three-row cards show the single tagTexts pill only when showTagLine
            // is set and the text is non-blank.
            val showSingleTag = showTagLine && tagTexts.isNotBlank()
            tagView.visibility = if (showSingleTag) View.VISIBLE else View.GONE
            tagView2.visibility = View.GONE
            tagContainer.visibility = if (showSingleTag) View.VISIBLE else View.GONE
        }
        // Same click and exposure binding as the rank-intro-switch path, with the same key format.
        itemView.setOnClickListener {
            onVideoClick.onVideoClick(item, exposeExtras)
        }
        ContentExposureUtil.bindExposure(
            itemView,
            coverView,
            item.vid,
            item.eid,
            exposeExtras,
            "DramaCoverExpose-$moduleDedupKey-$dedupSessionTag-${item.vid}-${item.eid}",
        )
    }
}
