/*
 * Binds a ranked list of video items into cover cards, each showing the cover, title, up to two
 * tag chips, a follow/save button and a rank badge. onBindViewHolder first clears any exposure
 * check and scroll listener left on a reused holder. It then fills the views and wires item and
 * follow clicks to the constructor callbacks. For items with a positive vid, it schedules an
 * exposure check and re-runs it on scroll. The recycle and detach hooks undo the same
 * registrations so views off screen stop reporting.
 */
package app.drama.exposure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mylist.DispatchFunction0
import app.resources.DrawableIds
import app.ui.ClickListener
import analytics2.ExposureTracker
import com.bumptech.glide.b_2
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import D4.A_2
import D4.h_2
import M4.e_2
import u4.g_2

/**
 * 排行榜专用 Adapter：封面左上角排行角标（1/2/3 自定义图，4+ 文本排名）
 */
class SearchRankAdapter(
    private val query: String,
    private val moduleId: String,
    private val moduleName: String,
    private val moduleDisplayName: String,
    private val moduleCategory: String,
    private val outerIndex: String,
    var sourceId: Long,
    private val onItemClick: (ClassifyVideoItem, Int, String, String, String, String, String) -> Unit,
    private val onFollowClick: (ClassifyVideoItem) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; callers fill it directly and must
     * notify the adapter themselves.
     */
    val items = mutableListOf<ClassifyVideoItem>()

     override fun getItemCount(): Int = items.size
     /**
      * Each bind fully resets every view it touches, since a holder may arrive carrying another
      * rank's layout, tags and listeners.
      */
     override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CoverViewHolder.
        val holder = holder as CoverViewHolder
        val item = items[position]
        // Rank is 1-based, so position 0 shows rank 1.
        val rank = position + 1
        // sourceId is mutable, so the value read here is the one baked into this bind's exposure
        // task; later changes apply only to later binds.
        val sourceId = this.sourceId
        val query = this.query
        val moduleId = this.moduleId
        val moduleName = this.moduleName
        val moduleDisplayName = this.moduleDisplayName
        val moduleCategory = this.moduleCategory
        val outerIndex = this.outerIndex
        val onItemClick = this.onItemClick
        val onFollowClick = this.onFollowClick
        val task = holder.itemView
        // Exposure checks are keyed on the item view, so the check from a previous binding is
        // cancelled before a new one may be scheduled.
        ExposureTracker.cancelExposureCheck(task)
        holder.clearScrollListener()
        val cover = holder.itemView.findViewById<ImageView>(R.id.coverView)
        val rankBadge = holder.itemView.findViewById<ImageView>(R.id.rankBadgeView)
        val rankLabel = holder.itemView.findViewById<TextView>(R.id.rankView)
        val title = holder.itemView.findViewById<TextView>(R.id.titleView)
        val tagsRow = holder.itemView.findViewById<LinearLayout>(R.id.tagsRow)
        val saveBtn = holder.itemView.findViewById<ImageView>(R.id.saveButton)
        val url = item.coverPath
        // A blank path clears the image so a recycled card does not keep the previous cover.
        if (url.isBlank()) {
            cover.setImageDrawable(null)
        } else {
            val requestBuilder = b_2.f(cover).j(url)
                .a(e_2.v(g_2(h_2(), A_2((cover.resources.displayMetrics.density * 6).toInt()))))
            requestBuilder.A(cover)
        }
        title.text = item.title
        // Ranks 1 to 3 use a dedicated badge image with the text hidden; rank 4 and above draw the
        // number over a shared background.
        if (rank <= 3) {
            rankBadge.visibility = android.view.View.VISIBLE
            rankLabel.visibility = android.view.View.GONE
            rankBadge.scaleType = ImageView.ScaleType.FIT_CENTER
            val resId = when (rank) {
                1 -> DrawableIds.rank_01
                2 -> DrawableIds.rank_02
                else -> DrawableIds.rank_03
            }
            rankBadge.setImageResource(resId)
            val w = holder.dpToPx(38)
            val h = holder.dpToPx(38)
            // The 38 dp badge is shifted 6 dp toward the start edge and 4 dp upward, so it
            // overhangs the cover's corner.
            rankBadge.layoutParams = (rankBadge.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = w
                height = h
                marginStart = -holder.dpToPx(6)
                topMargin = -holder.dpToPx(4)
            }
        } else {
            // Size and margins are set again here because the same badge view may last have been
            // laid out as a 38 dp top-3 badge.
            rankBadge.visibility = android.view.View.VISIBLE
            rankBadge.scaleType = ImageView.ScaleType.FIT_XY
            val rankDrawableRes = DrawableIds.rank_sb
            val rankDrawable = Kc.a_2.t(holder.itemView.context, rankDrawableRes)
            // Mirrors the background image horizontally under right-to-left layout.
            rankBadge.scaleX = if (holder.itemView.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
            rankBadge.setImageDrawable(rankDrawable)
            rankBadge.layoutParams = (rankBadge.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = holder.dpToPx(30)
                height = holder.dpToPx(28)
                marginStart = 0
                topMargin = 0
            }
            // The label gets the same 30×28 dp box as the badge, so the number sits over it.
            rankLabel.layoutParams = (rankLabel.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = holder.dpToPx(30)
                height = holder.dpToPx(28)
                marginStart = 0
                topMargin = 0
            }
            rankLabel.visibility = android.view.View.VISIBLE
            rankLabel.text = rank.toString()
        }
        // Drops the chips added by the previous binding.
        tagsRow.removeAllViews()
        // An ordered set drops duplicates after trimming and the take(2), so labels [" A ", "A",
        // "B"] yield only one chip, "A". A non-list labels value counts as empty.
        val tags = linkedSetOf<String>()
        for (tag2 in ((item.labels as? List<String?>) ?: emptyList<String?>()).map { it?.trim() ?: "" }.filter { it.isNotBlank() }.take(2)) {
            tags.add(tag2)
        }
        // With no usable label, the first non-blank of autoTagName, labelName and updateStatus
        // becomes the single tag.
        if (tags.isEmpty()) {
            val singleTag = listOf<String?>(item.autoTagName, item.labelName, item.updateStatus).firstOrNull { !it.isNullOrBlank() }?.trim() ?: ""
            if (singleTag.isNotBlank()) {
                tags.add(singleTag)
            }
        }
        val tagList = tags.toList().take(2)
        val inflater = LayoutInflater.from(holder.itemView.context)
        for ((i, t) in tagList.withIndex()) {
            val chip = inflater.inflate(R.layout.item_search_tag_chip, tagsRow, false) as TextView
            chip.text = t
            // Only chips after the first get a 6 dp start gap.
            if (i > 0) {
                chip.layoutParams = (chip.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = holder.dpToPx(6)
                }
            }
            tagsRow.addView(chip)
        }
        // Only ifFollow == 1 shows the followed icon; any other value shows the save icon.
        saveBtn.setImageResource(if (item.ifFollow == 1) DrawableIds.search_is_follow else DrawableIds.icon_save)
        val clickImpl = ClickListener(3, onFollowClick, item)
        saveBtn.setOnClickListener(clickImpl)
        // The row click passes this item's rank and module fields to onItemClick.
        val classifyVideoClickImpl = ClassifyVideoClickListener(holder, item, rank, query, moduleId, moduleName, moduleDisplayName, moduleCategory, outerIndex, onItemClick)
        holder.itemView.setOnClickListener(classifyVideoClickImpl)
        // 有 vid 时登记曝光检测，并在滚动时重新检查
        if (item.vid > 0) {
            val trimmedQuery = query.trim()
            val exposeTask = CoverExposeTask(item, trimmedQuery, moduleId, moduleName, moduleDisplayName, moduleCategory, outerIndex, rank, sourceId)
            // The scheduled check runs the same task that scroll events later re-run.
            ExposureTracker.scheduleExposureCheck({ exposeTask.invoke() }, holder.itemView)
            // Cleared again right before adding, so a holder never has more than one scroll
            // listener registered.
            holder.clearScrollListener()
            val viewTreeObserver = holder.itemView.viewTreeObserver
            // Adding a listener to an observer that is no longer alive throws
            // IllegalStateException, so registration is skipped in that case.
            if (viewTreeObserver.isAlive) {
                val scrollListener = ImpressionScrollListener(holder, exposeTask, 1)
                holder.scrollListener = scrollListener
                viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }
        }
    }

     /**
      * Every row uses the single item_search_top layout, regardless of viewType.
      */
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_top, parent, false)
        return CoverViewHolder(view)
    }

     /**
      * A recycled holder must not keep an exposure check or scroll listener tied to its old item.
      */
     override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val coverHolder = holder as CoverViewHolder
        ExposureTracker.cancelExposureCheck(coverHolder.itemView)
        coverHolder.clearScrollListener()
        super.onViewRecycled(coverHolder)
    }

     /**
      * A detached row is off screen, so its pending exposure check and scroll listener are
      * removed.
      */
     override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val coverHolder = holder as CoverViewHolder
        ExposureTracker.cancelExposureCheck(coverHolder.itemView)
        coverHolder.clearScrollListener()
        super.onViewDetachedFromWindow(coverHolder)
    }
}
