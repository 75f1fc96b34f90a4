package app.history.ui

import com.zenritro.drama.app.module_history.OrderListActivity

/**
 * Collects the loading flow with collector type 1: Boolean → SwipeRefreshLayout.setRefreshing(it)
 */
class ObserveLoadingCoroutine(private val activity: OrderListActivity) {
    suspend fun invoke() {
        val flow = activity.viewModel.loadingFlow
        // Each emitted value is cast to Boolean, so any other type throws.
        flow.collect(OrderFlowCollector(activity, 1))
    }
}
