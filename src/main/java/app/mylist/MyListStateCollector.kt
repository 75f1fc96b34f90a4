/*
 * Receives values from the my-list view model's flows, with kind naming the flow: the video list,
 * the refreshing flag, the has-more flag, a set of deleted ids, or follow-change events. Most
 * branches mirror the value into the adapter or views of the activity. The last branch instead
 * writes a filtered list back to vm.videos.
 */
package app.mylist

import android.view.View
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.events.EpisodeFollowChanged
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import com.zenritro.drama.app.module_mylist.MyListActivity
import kotlin.text.toIntOrNull

/**
 * Collects MyListViewModel flows and updates the UI; [kind] selects the flow.
 */
class MyListStateCollector(
    @JvmField val activity: MyListActivity,
    @JvmField val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val videos = value as List<LibraryVideo>
                // The adapter's list is refilled in place rather than replaced, so the adapter
                // keeps the same list object.
                activity.adapter.items.clear()
                activity.adapter.items.addAll(videos)
                activity.adapter.notifyDataSetChanged()

                val emptyView = activity.findViewById<LinearLayout>(ViewIds.emptyView)
                emptyView.visibility = if (videos.isEmpty()) View.VISIBLE
                                       else View.GONE

                // Exit selection mode when list becomes empty
                if (videos.isEmpty() && activity.adapter.selectionMode) {
                    activity.adapter.setSelectionMode(false)
                    activity.updateSelectionUi()
                }
            }
            1 -> {
                val refreshing = value as Boolean
                activity.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
                    .isRefreshing = refreshing
            }
            2 -> {
                val hasMore = value as Boolean
                // The adapter is refreshed only when the footer state actually changes, which
                // avoids redundant full redraws.
                if (activity.adapter.hasFooter != hasMore) {
                    activity.adapter.hasFooter = hasMore
                    activity.adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val deletedIds = value as Set<Int>
                // Removal goes through the iterator so the list can be changed while it is walked
                // without a ConcurrentModificationException.
                val iter = activity.adapter.items.iterator()
                while (iter.hasNext()) {
                    if (iter.next().vid in deletedIds) iter.remove()
                }
                // Deleted ids are also dropped from the selection, so the selection count matches
                // the remaining rows.
                activity.adapter.selectedIds.removeAll(deletedIds)
                activity.adapter.notifyDataSetChanged()
                activity.adapter.onSelectionChanged()
                // Once the adapter reports zero rows, selection mode is ended.
                if (activity.adapter.itemCount == 0) {
                    activity.adapter.setSelectionMode(false)
                    activity.updateSelectionUi()
                }
            }
            else -> {
                val event = value as EpisodeFollowChanged
                // Events with collected set to true leave the list unchanged; only other events
                // remove the video.
                if (event.collected) return
                // A non-numeric id ends handling. For example, "42" removes video 42, while "abc"
                // returns early.
                val vid = event.videoId.toIntOrNull() ?: return
                val vm = activity.viewModel
                @Suppress("UNCHECKED_CAST")
                val updated = (vm.videos.value as Iterable<LibraryVideo>).filter { it.vid != vid }
                vm.videos.value = updated
            }
        }
    }
}
