/*
 * Binds LibraryVideo search results into rows. Each bind highlights the query in the title, fills
 * the description, fits two or three tag chips beside the cover, loads the cover with Glide and
 * sets the click listener. For items with a positive vid it starts exposure reporting twice: a
 * scheduled ExposureTracker check and an ImpressionScrollListener, both running one
 * CoverExposureAction. Binding, detaching and recycling first cancel the pending check and remove
 * the scroll listener, so a reused holder does not report an item it no longer shows.
 */
package app.drama.exposure

import analytics2.ExposureTracker
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mylist.CallbackDispatcher
import app.mylist.CoverExposureAction
import app.mylist.DispatchFunction0
import app.res.StringResources
import app.util.StringHelpers
import com.bumptech.glide.Glide
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import D4.A_2
import D4.h_2
import M4.e_2
import u4.g_2
import java.util.Locale

/**
 * 搜索结果 RecyclerView Adapter
 */
class SearchResultAdapter(
    var sessionId: Long,
    val onItemClick: CallbackDispatcher,
) : RecyclerView.Adapter<SearchResultViewHolder>() {

    /**
     * Backs getItemCount and onBindViewHolder; positions index straight into this list.
     */
    val items = mutableListOf<LibraryVideo>()
    /**
     * Exposure keys already reported; a bind whose key is present starts no check or listener.
     */
    val reportedKeys = mutableSetOf<String>()
    /**
     * Used for highlighting and for the exposure key, and read once per bind, so a change appears
     * only after rebinding.
     */
    var searchQuery: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        return SearchResultViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val item = items[position]
        val query = searchQuery
        val callback = onItemClick

        // Clears the check and listener left by the holder's previous item before anything is
        // rebound.
        ExposureTracker.cancelExposureCheck(holder.itemView)
        holder.detachScrollListener()

        val titleView = holder.itemView.findViewById<TextView>(R.id.titleView)
        val videoName = item.videoName
        var title: CharSequence = videoName
        val highlightColor = Color.parseColor("#FF9D00")

        // Matching is case-insensitive on the trimmed query; a blank query leaves the title plain.
        val normalizedQuery = query.trim()
        if (normalizedQuery.isNotEmpty()) {
            val lowerTitle = videoName.lowercase(Locale.ROOT)
            val lowerQuery = normalizedQuery.lowercase(Locale.ROOT)

            val builder = SpannableStringBuilder(title)
            var startIndex = 0
            while (startIndex < videoName.length) {
                val found = lowerTitle.indexOf(lowerQuery, startIndex)
                if (found < 0) break
                builder.setSpan(
                    ForegroundColorSpan(highlightColor),
                    found,
                    found + normalizedQuery.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // Search resumes after each match, so matches never overlap: "Love and Love" with
                // " love " colours [0,4) and [9,13), and "aa" in "aaa" colours only [0,2).
                startIndex = found + normalizedQuery.length
            }
            title = builder
        }
        titleView.text = title

        // A blank intro falls back to the placeholder string.
        holder.itemView.findViewById<TextView>(R.id.descriptionView).text =
            item.intro.ifBlank { holder.itemView.context.getString(StringResources.search_result_desc_placeholder) }

        val rowTags = holder.itemView.findViewById<LinearLayout>(R.id.tagsRow)
        // The holder is reused, so chips from an earlier item are removed first.
        rowTags.removeAllViews()
        val inflater = LayoutInflater.from(holder.itemView.context)
        val chipRes = R.layout.item_search_tag_chip
        // This chip is inflated only to measure text with its paint, padding and maxWidth, and it
        // is never added to the row.
        val firstChip = inflater.inflate(chipRes, rowTags, false) as TextView
        // Each label gives its trimmed englishName, else its trimmed name, and blanks are dropped.
        // If none remain, the single item.label is tried the same way. Duplicates are removed
        // last, so [" "/Romance, CEO, Romance] gives [Romance, CEO].
        val allTagNames = (item.labels ?: emptyList())
            .mapNotNull { label ->
                val preferred = label?.englishName?.trim().orEmpty()
                val fallback = label?.name?.trim().orEmpty()
                (if (preferred.isBlank()) fallback else preferred).takeIf { it.isNotBlank() }
            }
            .ifEmpty { listOfNotNull(item.label?.englishName?.trim()?.takeIf { it.isNotBlank() } ?: item.label?.name?.trim()?.takeIf { it.isNotBlank() }) }
            .distinct()
        val tagMargin = (6 * holder.itemView.resources.displayMetrics.density).toInt()
        // Before the first layout measuredWidth is 0, so the screen width is used.
        val tagNarrowWidth = holder.itemView.measuredWidth.takeIf { it > 0 } ?: holder.itemView.resources.displayMetrics.widthPixels
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed width is used; otherwise it
        // is 83dp.
        val coverWidth = holder.itemView.findViewById<ImageView>(R.id.coverView).layoutParams.width.takeIf { it > 0 }
            ?: (83 * holder.itemView.resources.displayMetrics.density).toInt()
        val contentGap = (14 * holder.itemView.resources.displayMetrics.density).toInt()
        val textGap = (4 * holder.itemView.resources.displayMetrics.density).toInt()
        // For example, at 1080px width, density 3 and no padding: 1080 − 249 − 42 − 12 = 777px for
        // tags.
        val availableTagRowWidth = (
            tagNarrowWidth -
                holder.itemView.paddingStart -
                holder.itemView.paddingEnd -
                coverWidth -
                contentGap -
                textGap
            ).coerceAtLeast(0)

        // At most two tags when space is tight and three when they fit.
        val narrowVisibleCount = if (allTagNames.size > 2) 2 else allTagNames.size
        val wideVisibleCount = if (allTagNames.size > 3) 3 else allTagNames.size
        // With one or no tag, or no room, the narrow count is used; it is the same count anyway.
        val canShowWideRow = if (wideVisibleCount <= 1 || availableTagRowWidth <= 0) {
            false
        } else {
            val sampleWideNames = allTagNames.take(wideVisibleCount)
            val sampleMaxWidth = firstChip.maxWidth.takeIf { it > 0 } ?: Int.MAX_VALUE
            // Each chip's estimated width is its text width plus horizontal padding, capped at
            // maxWidth, plus one margin between each pair. Widths 150, 200 and 180 at 18px margins
            // give 566 ≤ 777, so three chips show.
            val sampleTotalWidth = sampleWideNames.sumOf { tagName ->
                (firstChip.paint.measureText(tagName).toDouble() + firstChip.paddingStart + firstChip.paddingEnd)
                    .toInt()
                    .coerceAtMost(sampleMaxWidth)
            } + (wideVisibleCount - 1) * tagMargin
            sampleTotalWidth <= availableTagRowWidth
        }
        val visibleTagNames = if (canShowWideRow) allTagNames.take(wideVisibleCount) else allTagNames.take(narrowVisibleCount)
        // The row is hidden entirely when no tag name survives.
        rowTags.visibility = if (visibleTagNames.isEmpty()) View.GONE else View.VISIBLE

        visibleTagNames.forEachIndexed { index, tagName ->
            val chip = inflater.inflate(chipRes, rowTags, false) as TextView
            chip.text = tagName
            // The margin goes only between chips, never before the first.
            if (index > 0) {
                val params = chip.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = tagMargin
            }
            rowTags.addView(chip)
        }

        val coverView = holder.itemView.findViewById<ImageView>(R.id.coverView)
        val picUrl = item.picUrl
        if (picUrl.isBlank()) {
            // Clearing the image stops a recycled row from showing the previous cover.
            coverView.setImageDrawable(null)
        } else {
            Glide.with(coverView)
                .load(picUrl)
                .apply(
                    e_2.v(
                        g_2(
                            h_2(),
                            A_2((8 * coverView.resources.displayMetrics.density).toInt()),
                        ),
                    ),
                )
                .into(coverView)
        }

        // The listener captures this bind's item and query, and 0 selects the search mode.
        holder.itemView.setOnClickListener(SearchClickListener(0, holder, item, query, callback))

        // Only items with a positive vid take part in exposure reporting.
        if (item.vid > 0) {
            val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
            // A 1-based position, or null when the holder has no adapter position.
            val pos = position?.plus(1)
            val trimmedQuery = query.trim()
            val adapter = holder.adapter
            val data = item
            val sessionId = adapter.sessionId
            // The key is built from vid, eid and "s", sessionId, "-" and the trimmed query.
            val key = StringHelpers.appendPairs(
                data.vid, data.eid, "-", "-",
                StringBuilder().apply { append("s").append(sessionId).append("-").append(trimmedQuery) },
            )
            if (!adapter.reportedKeys.contains(key)) {
                val action = CoverExposureAction(holder.adapter, key, data, trimmedQuery, pos)
                // The scheduled check and the scroll listener both run the same action.
                ExposureTracker.scheduleExposureCheck({ action() }, holder.itemView)
                holder.detachScrollListener()

                val viewTreeObserver = holder.itemView.viewTreeObserver
                // Adding a listener to a dead ViewTreeObserver throws IllegalStateException; then
                // only the scheduled check stays.
                if (viewTreeObserver.isAlive) {
                    val observer = ImpressionScrollListener(holder, action, 0)
                    // Kept on the holder so detachScrollListener can remove it later.
                    holder.impressionListener = observer
                    viewTreeObserver.addOnScrollChangedListener(observer)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onViewDetachedFromWindow(holder: SearchResultViewHolder) {
        // Exposure tracking stops when the row leaves the window and restarts only in
        // onBindViewHolder.
        ExposureTracker.cancelExposureCheck(holder.itemView)
        holder.detachScrollListener()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: SearchResultViewHolder) {
        // Recycling clears tracking too, so the pooled holder carries no listener into its next
        // bind.
        ExposureTracker.cancelExposureCheck(holder.itemView)
        holder.detachScrollListener()
        super.onViewRecycled(holder)
    }
}
