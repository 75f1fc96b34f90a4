/*
 * Binds a list of LibraryVideo rows to a RecyclerView, with an optional footer row at the end and
 * a selection mode in which rows show a check icon instead of a play button. Selection state lives
 * in selectedIds, keyed by vid. setSelectionMode switches modes, rebinds every row and then calls
 * onSelectionChanged. Outside selection mode, binding a row may schedule a cover exposure check
 * with ExposureTracker. Binding, detaching and recycling each cancel any check pending on the
 * row's view, so a check only runs for the item the row currently shows.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics2.ExposureTracker
import app.image.CenterCropTransform
import app.image.MultiTransformation
import app.image.RequestOptionsHelper
import app.image.RoundedCorners
import app.mylist.CoverExposureAction
import app.mylist.MyListViewHolder
import app.res.StringResources
import app.resources.DrawableIds
import app.text.StringFormatter
import com.bumptech.glide.b_2
import com.ironsource.sdk.controller.z_2
import com.zenritro.drama.app.lib_common.model.LibraryVideo

class HistoryAdapter(
    @JvmField val onItemClick: (LibraryVideo, Int?) -> Any?,
    @JvmField val onSelectionChanged: () -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds data rows only; the footer is not stored here but added after them by getItemCount.
     */
    val items = mutableListOf<LibraryVideo>()
    @JvmField var selectionMode = false
    @JvmField val selectedIds = LinkedHashSet<Int>()
    /**
     * Keys of video/episode pairs; onBindViewHolder schedules no exposure check for a key already
     * present here.
     */
    val selectedKeys = LinkedHashSet<String>()
    var showFooter = false

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }

    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        // Leaving selection mode drops the selected vids, so entering it again starts with nothing
        // checked; selectedKeys is not touched.
        if (!enabled) selectedIds.clear()
        // A full rebind is needed because every row switches between check icon and play button;
        // the callback runs afterwards, so it sees the new mode and selection.
        notifyDataSetChanged()
        onSelectionChanged()
    }

    /**
     * The footer takes one extra slot after the data: 10 items with showFooter gives 11 positions,
     * and position 10 is the footer.
     */
    override fun getItemCount(): Int = items.size + if (showFooter) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (showFooter && position == items.size) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            MyListViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // These padding values are raw pixels, not dp.
                setPadding(0, 32, 0, 32)
                gravity = android.view.Gravity.CENTER
                setTextColor(0x80FFFFFF.toInt())
                textSize = 13f
                setText(StringResources.common_no_more_data)
            })
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_history, parent, false)
            HistoryViewHolder(this, view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders have nothing to bind.
        if (holder !is HistoryViewHolder) return
        val model = items[position]
        // A recycled holder may still carry a check scheduled for its previous item, so that check
        // is cancelled before rebinding.
        ExposureTracker.cancelExposureCheck(holder.itemView)
        holder.titleText.text = model.videoName
        holder.episodeText.text = StringFormatter.format(model.episodeNum, "EP.")
        holder.totalEpisodesText.text = StringFormatter.format(model.episodeCount, "EP.")
        // createdAt is in seconds and is compared with the current time in seconds. Integer
        // division rounds down, so 5400 seconds ago shows "1 hours ago". A future timestamp gives
        // a negative diff and shows "Just now", and a non-positive createdAt shows empty text.
        holder.metaText.text = model.createdAt.takeIf { it > 0 }?.let { createdAt ->
            val now = System.currentTimeMillis() / 1000
            val diff = now - createdAt
            when {
                diff < 60 -> "Just now"
                diff < 3600 -> "${diff / 60} min ago"
                diff < 86400 -> "${diff / 3600} hours ago"
                else -> "${diff / 86400} days ago"
            }
        }.orEmpty()

        val url = model.picUrl
        val coverImage = holder.coverImage
        if (url.isBlank()) {
            // Clearing the image keeps a recycled row from showing the previous item's cover.
            coverImage.setImageDrawable(null)
        } else {
            // Center-cropped cover with 6dp rounded corners
            b_2.f(coverImage).j(url)
                .a(
                    RequestOptionsHelper.fromTransformation(
                        MultiTransformation(
                            CenterCropTransform(),
                            RoundedCorners((coverImage.resources.displayMetrics.density * 6).toInt())
                        )
                    )
                )
                .A(coverImage)
        }

        if (selectionMode) {
            holder.playButton.visibility = View.GONE
            holder.checkBox.visibility = View.VISIBLE
            holder.checkBox.setImageResource(
                if (selectedIds.contains(model.vid)) {
                    DrawableIds.select_icon
                } else {
                    DrawableIds.unselect_icon
                }
            )
            // Click listeners are set on every bind because holders are reused across items and
            // modes.
            holder.itemView.setOnClickListener(VideoSelectClickListener(this, model, holder))
        } else {
            holder.playButton.visibility = View.VISIBLE
            holder.checkBox.visibility = View.GONE
            holder.itemView.setOnClickListener(VideoSelectClickListener(holder, this, model))

            // Report the cover exposure once per video/episode pair
            if (model.vid > 0 && model.eid > 0) {
                val jobKey = z_2.i(model.vid, model.eid, "-")
                if (jobKey !in selectedKeys) {
                    // One-based position passed to the exposure action, so position 0 becomes 1;
                    // it is null when the holder has no bound position.
                    val adapterPosition = holder.bindingAdapterPosition
                        .takeIf { it != RecyclerView.NO_POSITION }?.plus(1)
                    ExposureTracker.scheduleExposureCheck(
                        { CoverExposureAction(this, jobKey, holder, model, adapterPosition, 4)() },
                        holder.itemView
                    )
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HistoryViewHolder) {
            // Pending checks stop once the row leaves the window or is recycled.
            ExposureTracker.cancelExposureCheck(holder.itemView)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HistoryViewHolder) {
            ExposureTracker.cancelExposureCheck(holder.itemView)
        }
        super.onViewRecycled(holder)
    }
}
