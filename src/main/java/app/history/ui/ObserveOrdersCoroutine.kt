package app.history.ui

import com.zenritro.drama.app.module_history.OrderListActivity

/**
 * Collects the orders flow with collector type 0: rebuilds the grouped adapter items
 * and toggles the empty view.
 */
class ObserveOrdersCoroutine(private val activity: OrderListActivity) {
    /**
     * This suspends while the flow is collected. Each emission replaces all adapter items.
     */
    suspend fun invoke() {
        val flow = activity.viewModel.ordersFlow
        flow.collect(OrderFlowCollector(activity, 0))
    }
}
