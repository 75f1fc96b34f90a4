/*
 * Shows watch-history entries as cards and schedules exposure checks for them. onBindViewHolder
 * fills cover, title and episode labels, attaches a kind-0 MultiClickListener that calls back into
 * onItemClick, and schedules an ExposureTracker check for each vid-eid key not yet in
 * reportedKeys. The check's task gets this adapter, the key, the item and a 1-based position.
 * Bind, recycle and detach each call cancelExposureCheck on the item view.
 */
package app.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics2.ExposureTracker
import app.sdk.ExposeReportTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenritro.drama.app.lib_common.model.LibraryVideo

class WatchHistoryAdapter(
    val onItemClick: (LibraryVideo, Int?) -> Any?,
) : RecyclerView.Adapter<WatchHistoryViewHolder>() {
    /**
     * ProfileUpdateCollector changes this list directly and must then call notifyDataSetChanged
     * itself.
     */
    val items = mutableListOf<LibraryVideo>()
    /**
     * Holds "vid-eid" keys; binding schedules no check for a key already here. No code in this
     * adapter adds keys; the adapter is handed to ExposeReportTask.
     */
    val reportedKeys = mutableSetOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_watch_history_card, parent, false)
        return WatchHistoryViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: WatchHistoryViewHolder, position: Int) {
        val item = items[position]
        // Cancels any check left from this view's previous binding before a new one can be
        // scheduled.
        ExposureTracker.cancelExposureCheck(holder.itemView)
        val cover = holder.itemView.findViewById<ImageView>(ViewIds.coverView)
        if (item.picUrl.isBlank()) {
            cover.setImageDrawable(null)
        } else {
            // A blank URL clears the cover so a reused view doesn't keep the last item's image.
            // Corners are 6 dp in pixels, e.g. 18 px at density 3.0.
            Glide.with(cover)
                .load(item.picUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners((6f * cover.resources.displayMetrics.density).toInt()),
                        ),
                    ),
                )
                .into(cover)
        }
        holder.itemView.findViewById<TextView>(ViewIds.titleView).text = item.videoName
        holder.itemView.findViewById<TextView>(ViewIds.episodeCurrentView).text = "EP.${item.episodeNum}"
        holder.itemView.findViewById<TextView>(ViewIds.episodeTotalView).text = "EP.${item.episodeCount}"
        // holder.adapter is this adapter, so the kind-0 branch ends in onItemClick with this item.
        holder.itemView.setOnClickListener(MultiClickListener(0, holder, holder.adapter, item))
        // Only items with positive vid and eid are tracked; vid 12 and eid 5 give the key "12-5".
        if (item.vid > 0 && item.eid > 0) {
            val exposeKey = "${item.vid}-${item.eid}"
            if (exposeKey !in reportedKeys) {
                // The 1-based index is captured when binding, not when exposure fires.
                val positionIndex = holder.bindingAdapterPosition.takeIf { pos -> pos != RecyclerView.NO_POSITION }
                val episodeIndex = positionIndex?.plus(1)
                ExposureTracker.scheduleExposureCheck(
                    onExposed = ExposeReportTask(holder.adapter, exposeKey, item, episodeIndex)::invoke,
                    view = holder.itemView,
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * A recycled view gets its pending check cancelled before it is reused.
     */
    override fun onViewRecycled(holder: WatchHistoryViewHolder) {
        ExposureTracker.cancelExposureCheck(holder.itemView)
        super.onViewRecycled(holder)
    }

    /**
     * Cancels the pending check when the card leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: WatchHistoryViewHolder) {
        ExposureTracker.cancelExposureCheck(holder.itemView)
        super.onViewDetachedFromWindow(holder)
    }
}
