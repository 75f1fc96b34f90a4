/*
 * Lists library videos in a RecyclerView, optionally followed by one "no more data" footer row. In
 * selection mode each row shows a select or unselect icon based on selectedIds. Outside it, each
 * bind schedules an exposure check through ExposureTracker unless the row's vid/eid key is already
 * in exposedKeys. Rebinding, detaching or recycling a row cancels its pending check. items and
 * hasFooter are public, and the adapter sends no change notification when they are modified.
 */
package app.mylist

import analytics2.ExposureTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.StringResources
import app.resources.DrawableIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import java.util.ArrayList
import java.util.LinkedHashSet

class LibraryVideoAdapter(
    @JvmField val onItemClick: (LibraryVideo, Int?) -> Unit,
    @JvmField val onSelectionChanged: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<LibraryVideo>()
    @JvmField
    var selectionMode = false
    /**
     * When true, one footer row follows the videos at position items.size.
     */
    var hasFooter: Boolean = false
    /**
     * Holds the vids of chosen videos, each at most once. It is emptied whenever selection mode is
     * switched off.
     */
    @JvmField val selectedIds = LinkedHashSet<Int>()

    // viewType: 0 = video item (has checkbox in edit mode), 1 = no-more footer
    private val VIEW_TYPE_VIDEO = 0
    private val VIEW_TYPE_FOOTER = 1

    /**
     * Leaving selection mode drops every choice. All rows are rebound so icons and click listeners
     * match the mode, and onSelectionChanged fires even if the mode did not change.
     */
    fun setSelectionMode(mode: Boolean) {
        selectionMode = mode
        if (!mode) selectedIds.clear()
        notifyDataSetChanged()
        onSelectionChanged()
    }

    /**
     * e.g. 5 videos plus a footer give 6 rows, with the footer at position 5.
     */
    override fun getItemCount(): Int = items.size + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (hasFooter && position == items.size) VIEW_TYPE_FOOTER else VIEW_TYPE_VIDEO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_FOOTER) {
            val tv = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The padding is 32 raw pixels, not dp, the text size is 13 sp, and the colour is
                // white at half opacity.
                setPadding(0, 32, 0, 32)
                gravity = android.view.Gravity.CENTER
                setTextColor(0x80FFFFFF.toInt())
                textSize = 13f
                setText(StringResources.common_no_more_data)
            }
            return MyListViewHolder(tv)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_my_list, parent, false)
        return VideoItemViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoItemViewHolder -> {
                val video = items[position]
                // A recycled holder may still carry a check scheduled for its previous video, so
                // that check is cancelled before rebinding.
                ExposureTracker.cancelExposureCheck(holder.itemView)
                holder.titleView.text = video.videoName
                // Fall back to the label text when the video has no description
                var subtitle = video.intro
                if (subtitle.isBlank()) {
                    subtitle = video.label?.name ?: ""
                }
                holder.subtitleView.text = subtitle
                holder.subtitleView.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
                val coverUrl = video.picUrl
                val cover = holder.coverView
                if (coverUrl.isBlank()) {
                    // Clearing the image stops a recycled row from showing the previous video's
                    // cover.
                    cover.setImageDrawable(null)
                } else {
                    // The corner radius is 8 dp converted to pixels, e.g. 24 px at density 3.
                    Glide.with(cover).load(coverUrl)
                        .apply(
                            RequestOptions.bitmapTransform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners((cover.resources.displayMetrics.density * 8).toInt())
                                )
                            )
                        ).into(cover)
                }
                val adapter = holder.adapter
                val selectIcon = holder.checkView
                if (adapter.selectionMode) {
                    selectIcon.visibility = View.VISIBLE
                    selectIcon.setImageResource(
                        if (adapter.selectedIds.contains(video.vid)) DrawableIds.select_icon else DrawableIds.unselect_icon
                    )
                    // Every bind replaces the row's click listener, so rebinding after a mode
                    // switch gives the row the listener for the new mode.
                    holder.itemView.setOnClickListener(VideoClickListener(adapter, video, holder))
                } else {
                    selectIcon.visibility = View.GONE
                    holder.itemView.setOnClickListener(VideoClickListener(holder, adapter, video))
                    val exposureKey = com.ironsource.sdk.controller.z_2.i(video.vid, video.eid, "-")
                    // Each video is reported as exposed only once
                    if (!adapter.exposedKeys.contains(exposureKey)) {
                        val bindingPosition = holder.bindingAdapterPosition
                        // A holder with no adapter position reports null. Otherwise the position
                        // is made one-based, so row 0 is reported as 1.
                        val adapterPosition = if (bindingPosition == RecyclerView.NO_POSITION) null else bindingPosition
                        val reportPosition = adapterPosition?.plus(1)
                        ExposureTracker.scheduleExposureCheck(
                            { CoverExposureAction(holder.adapter, exposureKey, holder, video, reportPosition, 0)() },
                            holder.itemView
                        )
                    }
                }
            }
            else -> {} // footer – nothing to bind
        }
    }

    /**
     * Keys of videos already handled for exposure. The set lasts as long as the adapter and is
     * checked on every bind outside selection mode.
     */
    val exposedKeys = LinkedHashSet<String>()

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Cancelling on detach stops a check scheduled while the row was visible from running
        // after it scrolls away.
        if (holder is VideoItemViewHolder) ExposureTracker.cancelExposureCheck(holder.itemView)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Recycling also cancels, so a holder returned to the pool carries no pending check into
        // its next binding.
        if (holder is VideoItemViewHolder) ExposureTracker.cancelExposureCheck(holder.itemView)
        super.onViewRecycled(holder)
    }

}
