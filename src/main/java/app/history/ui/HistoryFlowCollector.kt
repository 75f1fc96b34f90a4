/*
 * Applies values from the history view model's flows to the activity's views and adapter, with one
 * collector instance per flow. Each branch casts the untyped value, so each kind must be paired
 * with the flow whose type that cast expects.
 */
package app.history.ui

import android.view.View
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import com.zenritro.drama.app.module_history.HistoryActivity
import kotlinx.coroutines.flow.FlowCollector

// kind picks the flow: 0 history list, 1 refreshing state, 2 adapter flag, anything else removed video ids
class HistoryFlowCollector(
    val activity: HistoryActivity,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val videos = value as List<LibraryVideo>
                val adapter = activity.adapter

                // Replaces the adapter's items in place instead of swapping in a new list, then
                // redraws every row. An empty list also shows the empty view.
                adapter.items.clear()
                adapter.items.addAll(videos)
                adapter.notifyDataSetChanged()

                activity.findViewById<LinearLayout>(ViewIds.emptyView).visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE

                // An empty list ends selection mode
                if (videos.isEmpty() && adapter.selectionMode) {
                    adapter.setSelectionMode(false)
                    activity.updateSelectionViews()
                }

                Unit
            }
            1 -> {
                val refreshing = value as Boolean
                activity.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = refreshing
            }
            2 -> {
                val show = value as Boolean
                val adapter = activity.adapter
                // Redraws only when the flag actually changes, so repeated equal emissions do no
                // work.
                if (adapter.showFooter != show) {
                    adapter.showFooter = show
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val removedIds = value as Set<Any?>
                val adapter = activity.adapter
                // Closes the loading dialog first, then drops every item whose vid is in the set.
                // For example, items with vids a, b and c and the set {b} leave a and c.
                activity.loadingDialog.dismiss()

                val iterator = adapter.items.iterator()
                while (iterator.hasNext()) {
                    if (removedIds.contains(iterator.next().vid)) {
                        iterator.remove()
                    }
                }

                // Also clears the removed ids from the selection, so the selection names no item
                // that is gone before onSelectionChanged runs.
                adapter.selectedIds.removeAll(removedIds)
                adapter.notifyDataSetChanged()
                adapter.onSelectionChanged()

                // As with an empty list emission, removing the last item ends selection mode and
                // refreshes the selection views.
                if (adapter.getItemCount() == 0) {
                    adapter.setSelectionMode(false)
                    activity.updateSelectionViews()
                }

                Unit
            }
        }
    }
}
