package app.dispatch3

import com.zenritro.drama.app.module_pay.PayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs while the pay page is started (LifecycleCollector): one collector each for the selected pay
 * method, the loading state, toasts, created orders and failed orders.
 */
class BlockViewHolder(private val activity: PayActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { activity.SelectedMethodCollector() }
        scope.launch { activity.LoadingStateCollector() }
        scope.launch { activity.ToastCollector() }
        scope.launch { activity.OrderResponseCollectorJob() }
        scope.launch { activity.OrderFailureCollectorJob() }
    }
}
