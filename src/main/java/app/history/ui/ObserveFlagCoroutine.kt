package app.history.ui

import com.zenritro.drama.app.module_history.OrderListActivity

/**
 * Collects the end-reached flow with collector type 2: Boolean → if hasFooter != value,
 * update the footer and notifyDataSetChanged.
 */
class ObserveFlagCoroutine(private val activity: OrderListActivity) {
    suspend fun invoke() {
        val flow = activity.viewModel.endReachedFlow
        // Repeated identical values cause no redraw, because the collector first compares them
        // with the current footer state.
        flow.collect(OrderFlowCollector(activity, 2))
    }
}
