/*
 * Feeds a RecyclerView of video items. submitList diffs a new list against a snapshot of the old
 * one, and onBindViewHolder fills each FeedViewHolder's title, intro, up to two tags, episode text
 * and images. A payload bind refreshes only the like/follow row. The constructor's function values
 * are not called here; the holders reach them through their adapter field when a view is tapped or
 * the seek bar moves, and pass the holder's current adapter position. items is the single list
 * that every position indexes into.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.ReferenceDispatcher
import app.episode.ui.UiHelper
import app.player.FeedDiffCallback
import app.text.StringFormatter
import com.zenritro.drama.app.R
import com.zenritro.drama.app.lib_common.model.FeedVideoItem

class FeedAdapter(
    val onOpenPlayer: PlayerActionHandler,
    val onTogglePlayback: ReferenceDispatcher,
    val onToggleLike: EpisodeActionFunction,
    val onToggleFollow: EpisodeActionFunction,
    val isActivePosition: EpisodeActionFunction,
    val onSeekStart: EpisodeActionFunction,
    val onSeekStop: PlayerActionHandler
) : RecyclerView.Adapter<FeedViewHolder>() {

    /**
     * Backing list; only submitList should replace it, so that change notifications stay in step
     * with its contents.
     */
    val items = ArrayList<FeedVideoItem>()

    fun submitList(newItems: List<FeedVideoItem>) {
        // Copied because items is cleared below, while the diff result may still read the old list
        // through its callback during dispatch.
        val oldItems = items.toList()
        val result = DiffUtil.calculateDiff(FeedDiffCallback(1, oldItems, newItems))
        // The list is swapped before dispatch, so item counts and binds triggered by the
        // notifications already see newItems.
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val item = items[position]
        val title = item.displayName
        holder.titleText.text = title
        val arrowView = holder.titleArrow
        // Looked up by name at bind time; getIdentifier returns 0 when no drawable has that name,
        // and the arrow is then cleared.
        val iconRightId = arrowView.context.resources.getIdentifier(
            "icon_right",
            "drawable",
            arrowView.context.packageName
        )
        if (iconRightId != 0) {
            arrowView.setImageResource(iconRightId)
        } else {
            arrowView.setImageDrawable(null)
        }
        val subtitle = if (item.intro.isBlank()) "" else item.intro
        holder.subtitleText.text = subtitle
        // Each label shows its name, or its englishName when the name is blank, and labels blank
        // in both are dropped. For labels ("", "Romance"), (" ", ""), ("Drama", "x") the tags are
        // "Romance" and "Drama"; tags after the second are not shown.
        val tags = item.labels.map { label ->
            val name = label.name
            if (name.isBlank()) {
                label.englishName
            } else {
                name
            }
        }.filter { it.isNotBlank() }
        val tagOne = tags.getOrNull(0)
        val tagTwo = tags.getOrNull(1)
        holder.tagOneText.apply {
            text = tagOne ?: ""
            visibility = if (tagOne.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        holder.tagTwoText.apply {
            text = tagTwo ?: ""
            visibility = if (tagTwo.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        // The container is hidden only when no tag survived the filter.
        holder.tagContainer.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        val episodeNo = item.episode?.sort
        val episodeNoText = "EP.$episodeNo"
        holder.episodeText.text = episodeNoText
        val totalEpisodes = StringFormatter.format(item.episodeTotal, "EP.")
        holder.episodeTotalText.text = totalEpisodes
        holder.bindActions(item)
        holder.setLoadingVisible(false)
        val currentPosition = holder.bindingAdapterPosition
        val coverView = holder.coverView
        // The cover is made INVISIBLE, keeping its layout space, for the position that
        // isActivePosition reports as active; a holder with no position keeps its cover shown.
        val shouldShowPlayer = currentPosition != RecyclerView.NO_POSITION &&
            holder.adapter.isActivePosition(currentPosition) as Boolean
        coverView.visibility = if (shouldShowPlayer) View.INVISIBLE else View.VISIBLE
        val coverImage = item.episode?.snapshotUrl?.takeIf { it.isNotBlank() }.orEmpty()
        UiHelper.loadImage(coverView, coverImage, null)
        val smallCoverImage = item.coverSnapshotPath?.takeIf { it.isNotBlank() }.orEmpty()
        UiHelper.loadImage(holder.smallCoverView, smallCoverImage, 4)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_for_you, parent, false)
        return FeedViewHolder(this, view)
    }

    override fun onBindViewHolder(
        holder: FeedViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A bind whose payloads include "payload_actions" only refreshes the action row; an empty
        // payload list or any other payloads fall through to the full bind.
        if (payloads.isNotEmpty()) {
            // Only the action row changed: rebind like/follow state without a full bind
            var partialBind = false
            for (payload in payloads) {
                if (payload == "payload_actions") {
                    partialBind = true
                    break
                }
            }
            if (partialBind) {
                holder.bindActions(items[position])
                return
            }
        }
        onBindViewHolder(holder, position)
    }
}
