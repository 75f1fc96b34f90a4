/*
 * Routes every value from a feed-related flow to one of six branches, picked by the kind given at
 * construction, and casts the value to the type that branch expects, so each flow must be paired
 * with the matching kind. Kind 0 replaces the whole feed list, keeps the player's URL queue in
 * step with it, submits it to the adapter and settles the scroll position. Kinds 1 and 2 patch the
 * follow or praise state of one item and report the change back through preloadHelper. Kinds 3 and
 * 4 handle message strings, and any other kind toggles a loading view. All branches read and write
 * the fragment's fields and views directly.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.EpisodeFollowChanged
import app.events.EpisodeSwitchEvent
import app.resources.ViewIds
import com.bumptech.glide.d_2
import com.zenritro.drama.app.lib_common.model.FeedVideoItem
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * One instance is created per collected flow; kind stays fixed for the instance's lifetime.
 */
internal class FeedFlowCollector(
    private val kind: Int,
    private val fragment: ForYouFragment,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val f = fragment
        when (kind) {
            0 -> {
                // A value of the wrong type throws ClassCastException here, and the same holds for
                // each branch's cast.
                val items = value as List<FeedVideoItem>
                // Signature over the fields that matter for display; an unchanged list is ignored.
                var newSig = 1125899906842597L
                // The signature is built as seed times 31 plus each field, with Long overflow
                // wrapping silently. An item with no episode adds 0 for vid, id and sort.
                for (item in items) {
                    val ep = item.episode
                    newSig = newSig * 31L + item.id.toLong()
                    newSig = newSig * 31L + (ep?.vid ?: 0).toLong()
                    newSig = newSig * 31L + (ep?.id   ?: 0).toLong()
                    newSig = newSig * 31L + (ep?.sort ?: 0).toLong()
                    newSig = newSig * 31L + item.ifPraise.toLong()
                    newSig = newSig * 31L + item.praiseNum.toLong()
                    newSig = newSig * 31L + item.ifFollow.toLong()
                }
                // If a list arrives again with identical values, the branch returns here before
                // any player or adapter work. A change in praiseNum alone produces a new
                // signature, so that list passes.
                if (newSig == f.lastEventMs) return
                f.lastEventMs = newSig

                // The previous list is kept only for the prefix comparison below.
                val previousItems = f.feedItems
                f.feedItems = items

                val player = f.player
                // Without a player, only the list and the views are updated, and cachedUrls is
                // left alone.
                if (player != null) {
                    if (items.isEmpty()) {
                        f.cachedUrls.clear()
                        f.preloadedIndex = -1
                        player.clear()
                    } else {
                        // Only new items are added to the player when the old ones are an unchanged prefix.
                        val canAppend = previousItems.isNotEmpty() &&
                                items.size >= previousItems.size &&
                                previousItems.withIndex().all { (i, old) ->
                                    val n = items.getOrNull(i) ?: return@all false
                                    // For example, old [A,B] and new [A,B,C] appends only C, while
                                    // old [A,B] and new [A,C] fails and rebuilds everything.
                                    old.id == n.id &&
                                    old.episode?.id == n.episode?.id &&
                                    old.episode?.filepath == n.episode?.filepath
                                }
                        if (canAppend) {
                            // An unchanged list of equal size adds nothing to the player.
                            if (items.size > previousItems.size) {
                                for (i in previousItems.size until items.size) {
                                    // Items with a null or blank filepath get no entry in
                                    // cachedUrls, so that index has no tag. Each added URL gets a
                                    // fresh random tag keyed by its list index.
                                    items[i].episode?.filepath?.takeIf { it.isNotBlank() }?.let { path ->
                                        val tag = UUID.randomUUID().toString()
                                        f.cachedUrls[i] = tag
                                        player.addUrl(path, tag)
                                    }
                                }
                            }
                        } else {
                            // A full rebuild empties the player and the cache and resets
                            // preloadedIndex before re-adding every playable item with new tags.
                            player.clear()
                            f.cachedUrls.clear()
                            f.preloadedIndex = -1
                            items.forEachIndexed { i, item ->
                                item.episode?.filepath?.takeIf { it.isNotBlank() }?.let { path ->
                                    val tag = UUID.randomUUID().toString()
                                    f.cachedUrls[i] = tag
                                    player.addUrl(path, tag)
                                }
                            }
                        }
                    }
                }

                f.adapter.submitList(items)
                // The list view is hidden when the feed is empty.
                f.view?.findViewById<View>(FeedViewIds.feedRecyclerView)?.visibility =
                    if (items.isNotEmpty()) View.VISIBLE else View.GONE

                if (items.isNotEmpty()) {
                    f.view?.findViewById<TextView>(FeedViewIds.emptyView)?.visibility = View.GONE
                    // A currentIndex of -1 maps to 0, and the result is clamped. For example,
                    // currentIndex 7 with 5 items becomes 4.
                    val targetIndex = (if (f.currentIndex == -1) 0 else f.currentIndex)
                        .coerceIn(0, items.lastIndex)
                    f.preloadAround(targetIndex)
                    val firstVisible = f.layoutManager.findFirstVisibleItemPosition()
                    // The view only scrolls when nothing is laid out yet, so an existing scroll
                    // position is not moved.
                    if (firstVisible == RecyclerView.NO_POSITION) {
                        f.recyclerView.scrollToPosition(targetIndex)
                    }
                    // Posting defers the snap handling until after the current work on the view's
                    // queue, after the new list has been submitted.
                    f.recyclerView.post { f.onSnapChanged(true, false) }
                } else {
                    // The empty view is not shown here; the kind 3 branch decides that.
                    f.currentIndex = -1
                }
            }
            1 -> {
                val event = value as EpisodeFollowChanged
                if (f.feedItems.isEmpty()) return
                val key = event.videoId.trim()
                if (key.isBlank()) return
                // An item matches when its episode's positive vid, or else its own id, equals the
                // trimmed key as text. For example, id 12 with vid 0 matches "12".
                val index = f.feedItems.indexOfFirst { item ->
                    val episode = item.episode
                    val routeId = if (episode != null && episode.vid > 0) episode.vid else item.id
                    routeId.toString() == key
                }
                if (index < 0) return
                val currentItem = f.feedItems[index]
                val newIf = if (event.collected) 1 else 0
                // If the follow state is already the requested one, nothing changes and nothing is
                // reported.
                if (currentItem.ifFollow == newIf) return
                val updatedItem = currentItem.copy(ifFollow = newIf)
                // A new list is assigned rather than editing in place, so feedItems and the
                // submitted list stay separate objects.
                f.feedItems = f.feedItems.toMutableList().apply { this[index] = updatedItem }
                f.adapter.submitList(f.feedItems)
                f.adapter.notifyItemChanged(index)
                // The helper is given the same index and value that were applied locally.
                f.preloadHelper.reportChange(index, follow = newIf)
            }
            2 -> {
                val event = value as EpisodeSwitchEvent
                if (f.feedItems.isEmpty()) return
                val action = event.episodeId.trim()
                if (action.isBlank()) return
                // An item matches on its episode id, its vid (each only when positive) or its feed
                // id; the first matching item wins.
                val index = f.feedItems.indexOfFirst { item ->
                    val episode = item.episode
                    val episodeIdForAction = episode?.id?.takeIf { it > 0 }?.toString()
                    val routeIdForAction = episode?.vid?.takeIf { it > 0 }?.toString()
                    val feedIdForAction = item.id.toString()
                    action == episodeIdForAction || action == routeIdForAction || action == feedIdForAction
                }
                if (index < 0) return
                val currentItem = f.feedItems[index]
                val newIfPraise = if (event.praise) 1 else 0
                // Skipping an unchanged praise state stops the count from being adjusted twice for
                // repeated events.
                if (currentItem.ifPraise == newIfPraise) return
                val delta = if (event.praise) 1 else -1
                // For example, un-praising at praiseNum 0 gives -1, which is clamped to 0.
                val newPraiseNum = (currentItem.praiseNum + delta).coerceAtLeast(0)
                val updatedItem = currentItem.copy(praiseNum = newPraiseNum, ifPraise = newIfPraise)
                f.feedItems = f.feedItems.toMutableList().apply { this[index] = updatedItem }
                f.adapter.submitList(f.feedItems)
                f.adapter.notifyItemChanged(index)
                f.preloadHelper.reportChange(index, praise = newIfPraise, praiseNum = newPraiseNum)
            }
            3 -> {
                val msg = value as String?
                f.view?.findViewById<TextView>(FeedViewIds.emptyView)?.apply {
                    // A null message still sets the fallback text, but the next line keeps the
                    // view hidden.
                    text = msg ?: "Unable to load feed"
                    // The empty view is shown only when there is a non-blank message and the feed
                    // has no items.
                    visibility = if (msg.isNullOrBlank() || f.feedItems.isNotEmpty()) View.GONE else View.VISIBLE
                }
            }
            4 -> {
                val msg = value as String?
                if (!msg.isNullOrBlank()) {
                    // requireContext throws if the fragment is not attached at emit time.
                    d_2.K(f.requireContext(), msg)
                }
            }
            else -> {
                // Any kind not listed above, such as 5, expects a Boolean.
                val loading = value as Boolean
                f.view?.findViewById<View>(ViewIds.playerDataLoadingView)?.visibility =
                    if (loading) View.VISIBLE else View.GONE
            }
        }
    }
}
