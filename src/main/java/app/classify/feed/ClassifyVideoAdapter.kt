/*
 * Fills a RecyclerView with the videos of one recommend block. The block style alone decides the
 * view type: rank styles get a rank card, and every other style gets a recommend card whose layout
 * depends on the style. Each bind builds exposure extras with a 1-based inner index, a session tag
 * and the module's dedup key. Recommend cards hand all of this to
 * ClassifyRecommendViewHolder.bindItem. Rank cards are bound inline here: cover, title,
 * description, rank badge, at most one tag, click listener and exposure.
 */
package app.classify.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.classify.ui.ClassifyDimenIds
import app.classify.ui.LayoutIds
import app.classify.ui.ViewIds
import app.resources.DrawableIds

import app.exposure.ContentExposureUtil

import com.bumptech.glide.Glide
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.lib_common.model.RecommendBlockStyle

import app.drawable.ContextDrawableHelper
import request.RequestOptionsHelper
import app.video.VideoClickListener
import app.video.VideoClickListener as ListAdapterHost
import bitmap.CenterCropTransform
import bitmap.RoundedCornersTransform
import transformation.MultiTransformation

class ClassifyVideoAdapter(
    private val blockStyle: Int,
    private val sessionId: Long,
    private val sessionSeq: Long,
    private val moduleContext: TrackModuleContext,
    private val items: List<ClassifyVideoItem>,
    onVideoClick: ListAdapterHost,
    private val bgImage: String,
    private val showCover: Boolean,
    private val spanCount: Int,
    private val autoPlay: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val onVideoClick: VideoClickListener = onVideoClick
    /**
     * Worked out once over all items, so every recommend card gets the same flag. A null or blank
     * tag, label or update status counts as no text.
     */
    private val hasAnyText = items.any { !it.autoTagName.isNullOrBlank() || !it.labelName.isNullOrBlank() || !it.updateStatus.isNullOrBlank() }

    override fun getItemCount(): Int = items.size

    /**
     * Position is ignored, so every row of this adapter has the same type: 2 for SEARCH_RANK or
     * GRID_RANK, otherwise 1.
     */
    override fun getItemViewType(position: Int): Int {
        val style = blockStyle
        return if (style == RecommendBlockStyle.SEARCH_RANK.code || style == RecommendBlockStyle.GRID_RANK.code) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType == 2) {
            true -> {
                val view = inflater.inflate(LayoutIds.item_classify_rank_card, parent, false)
                ClassifyRankViewHolder(view)
            }
            false -> {
                // A style with no layout of its own, including an unknown code, falls back to the
                // default block layout.
                val style = RecommendBlockStyle.Companion.fromCode(blockStyle)
                val layout = when (style) {
                    RecommendBlockStyle.TWO_ROW -> LayoutIds.item_classify_block_video_style_one
                    RecommendBlockStyle.THREE_ROW -> LayoutIds.item_classify_block_video_style_two
                    RecommendBlockStyle.HORIZONTAL -> LayoutIds.item_classify_block_video_style_three
                    RecommendBlockStyle.SWITCH_CARD -> LayoutIds.item_classify_block_video_style_switch
                    RecommendBlockStyle.RANK_INTRO_SWITCH -> LayoutIds.item_classify_block_video_style_rank_intro
                    else -> LayoutIds.item_classify_block_video
                }
                val view = inflater.inflate(layout, parent, false)
                ClassifyRecommendViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // 1-based; the same value feeds inner_index and the rank shown on the card.
        val ordinal = position + 1
        val extras = moduleContext.toExposeExtras(innerIndex = ordinal)
        val sessionTag = ContentExposureUtil.buildSessionTag(sessionId, sessionSeq)
        val moduleDedupKey = moduleContext.buildDedupKey()
        // Recommend holders are delegated and return early; a holder of any other type is left
        // unbound.
        if (holder !is ClassifyRankViewHolder) {
            if (holder is ClassifyRecommendViewHolder) {
                holder.bindItem(
                    item,
                    blockStyle,
                    bgImage,
                    showCover,
                    spanCount,
                    autoPlay,
                    hasAnyText,
                    sessionTag,
                    moduleDedupKey,
                    extras,
                    onVideoClick
                )
            }
            return
        }

        val clickable = onVideoClick
        val coverView = holder.itemView.findViewById<ImageView>(ViewIds.coverView)
        val rankIconView = holder.itemView.findViewById<ImageView>(ViewIds.rankBadgeView)
        val rankTextView = holder.itemView.findViewById<TextView>(ViewIds.rankView)
        val titleView = holder.itemView.findViewById<TextView>(ViewIds.titleView)
        val descView = holder.itemView.findViewById<TextView>(ViewIds.subtitleView)
        val tag1 = holder.itemView.findViewById<TextView>(ViewIds.tagView1)
        val tag2 = holder.itemView.findViewById<TextView>(ViewIds.tagView2)
        val titleSpacingPx = holder.itemView.resources.getDimensionPixelSize(ClassifyDimenIds.classify_recommend_title_line_spacing)
        val titleLineHeight = ClassifyTextUtil.measureLineHeight(holder.itemView.resources, 14f)
        // Takes the larger of the dp floor and two 14sp lines, each plus the spacing. For example,
        // if dpToPx(36) is 108, spacing is 6 and a line is 57, then max(114, 120) = 120.
        val titleMinHeight = Math.max(holder.dpToPx(36) + titleSpacingPx, titleLineHeight * 2 + titleSpacingPx)
        val tagResources = holder.itemView.resources
        val tagLineExtra = holder.dpToPx(2) * 2
        val tagLineHeight = ClassifyTextUtil.measureLineHeight(tagResources, 10f)
        // Tag floor works the same way: the larger of dpToPx(18) and one 10sp line plus twice
        // dpToPx(2).
        val tagMinHeight = Math.max(holder.dpToPx(18), tagLineHeight + tagLineExtra)

        // Center-crops first, then rounds the corners with a radius of 8 × density, truncated. At
        // density 2.75 that gives 22 px.
        Glide.with(holder.itemView.context)
            .load(item.coverPath)
            .apply(RequestOptionsHelper.withTransform(MultiTransformation(CenterCropTransform(), RoundedCornersTransform((8 * holder.itemView.context.resources.displayMetrics.density).toInt()))))
            .into(coverView)
        titleView.text = item.title
        titleView.setIncludeFontPadding(true)
        titleView.minHeight = titleMinHeight
        titleView.setLineSpacing(titleSpacingPx.toFloat(), 1f)
        // Uses playText, then englishName, and finally intro, even when intro is blank.
        val descText = item.playText.takeIf { it.isNotBlank() } ?: item.englishName.takeIf { it.isNotBlank() } ?: item.intro
        descView.text = descText
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The params are assigned back so the width
        // change is applied to the view.
        holder.itemView.layoutParams = holder.itemView.layoutParams.also {
            it.width = holder.dpToPx(234)
            it.height = -2
        }
        holder.itemView.minimumHeight = holder.dpToPx(106)

        // The top three ranks show their own badge image and hide the number text. The negative
        // start and top margins move the 38-size badge outward past the card's corner.
        if (ordinal <= 3) {
            rankIconView.visibility = View.VISIBLE
            rankTextView.visibility = View.GONE
            rankIconView.scaleType = ImageView.ScaleType.FIT_CENTER
            rankIconView.setImageResource(
                when (ordinal) {
                    1 -> DrawableIds.rank_01
                    2 -> DrawableIds.rank_02
                    else -> DrawableIds.rank_03
                }
            )
            val lp = rankIconView.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = holder.dpToPx(38)
            lp.height = holder.dpToPx(38)
            lp.marginStart = -holder.dpToPx(6)
            lp.topMargin = -holder.dpToPx(4)
            rankIconView.layoutParams = lp
        } else {
            rankIconView.visibility = View.VISIBLE
            rankIconView.scaleType = ImageView.ScaleType.FIT_XY
            rankIconView.setImageDrawable(ContextDrawableHelper.getDrawable(holder.itemView.context, DrawableIds.rank_sb))
            val lp = rankIconView.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = holder.dpToPx(30)
            lp.height = holder.dpToPx(28)
            lp.marginStart = holder.dpToPx(0)
            lp.topMargin = holder.dpToPx(0)
            rankIconView.layoutParams = lp
            val tp = rankTextView.layoutParams as ViewGroup.MarginLayoutParams
            tp.width = holder.dpToPx(30)
            tp.height = holder.dpToPx(28)
            tp.marginStart = 0
            tp.topMargin = 0
            rankTextView.layoutParams = tp
            rankTextView.visibility = View.VISIBLE
            rankTextView.text = ordinal.toString()
        }

        val rawLabels = item.labelName.trim()
        val rawAuto = item.autoTagName.trim()
        // A non-empty list of trimmed, non-blank labels wins. Otherwise labelName is used, then
        // autoTagName, but autoTagName only when it differs from labelName.
        val labels = item.labels.orEmpty().asSequence().map { it.trim() }.filter { it.isNotBlank() }.toList()
        val tags = if (labels.isNotEmpty()) {
            labels
        } else {
            listOfNotNull(
                rawLabels.takeIf { it.isNotBlank() },
                rawAuto.takeIf { it.isNotBlank() && it != rawLabels }
            )
        }
        // take(1) keeps at most one tag, so tag2 always ends up empty and GONE.
        val tagList = tags.take(1)
        tag1.text = tagList.getOrNull(0)?.toString() ?: ""
        tag1.minHeight = tagMinHeight
        tag1.visibility = if (tagList.isNotEmpty()) View.VISIBLE else View.GONE
        tag2.text = tagList.getOrNull(1)?.toString() ?: ""
        tag2.minHeight = tagMinHeight
        tag2.visibility = if (tagList.size > 1) View.VISIBLE else View.GONE

        // Built anew on each bind so the click carries this position's item and extras.
        val tapClickListener = BannerLoadCallback(clickable, item, extras, 0)
        holder.itemView.setOnClickListener(tapClickListener)
        // The final string joins the module dedup key, session tag, vid and eid, so two bindings
        // differ in it whenever any one of these differs.
        ContentExposureUtil.bindExposure(
            holder.itemView,
            coverView,
            item.vid,
            item.eid,
            extras,
            "DramaCoverExpose-$moduleDedupKey-$sessionTag-${item.vid}-${item.eid}"
        )
    }
}
