/*
 * Applies values from the order list activity's view model flows to its views, using one collector
 * instance per flow, and the type field picks the branch. Type 0 takes an order list and rebuilds
 * the adapter's items as month headers, each followed by its records. Type 1 drives the
 * swipe-refresh spinner, and any other type toggles the adapter footer.
 */
package app.history.ui

import android.view.View
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenritro.drama.app.lib_common.model.OrderRecord
import com.zenritro.drama.app.module_history.OrderListActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class OrderFlowCollector(
    private val activity: OrderListActivity,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Only the List part of this cast is checked at runtime; the elements are then
                // used as OrderRecord.
                val orders = value as List<OrderRecord>
                val adapter = activity.adapter
                val items = adapter.items
                items.clear()

                // Group orders by month label in encounter order, then add a header followed by its records
                val grouped = orders.groupBy { order ->
                    val createdAt = order.createdAt
                    // Orders without a positive timestamp share one group with an empty label, and
                    // that group still gets its own header.
                    if (createdAt <= 0L) {
                        ""
                    } else {
                        val calendar = Calendar.getInstance()
                        // Timestamps are in seconds; multiplying by 1000 gives the milliseconds
                        // that Date expects.
                        calendar.time = Date(createdAt * 1000)
                        SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time)
                    }
                }
                for ((monthLabel, monthOrders) in grouped) {
                    items.add(HeaderItem(monthLabel))
                    for (order in monthOrders) {
                        items.add(RecordItem(order))
                    }
                }

                adapter.notifyDataSetChanged()
                // Emptiness is judged by the incoming orders, not by items, which also holds
                // headers.
                activity.findViewById<LinearLayout>(ViewIds.emptyView).visibility =
                    if (orders.isEmpty()) View.VISIBLE else View.GONE
            }
            1 -> {
                val isLoading = value as Boolean
                activity.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = isLoading
            }
            else -> {
                val endReached = value as Boolean
                val adapter = activity.adapter
                // Rebinding only when the flag changes avoids a full refresh when the same value
                // is emitted again.
                if (adapter.hasFooter != endReached) {
                    adapter.hasFooter = endReached
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
