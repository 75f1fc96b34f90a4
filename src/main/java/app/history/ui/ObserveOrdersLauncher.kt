package app.history.ui

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_history.OrderListActivity

/**
 * Runs the orders collection bound to the activity's lifecycle.
 */
class ObserveOrdersLauncher(private val activity: OrderListActivity) {
    suspend fun invoke() {
        // A new ObserveOrdersCoroutine is built each time the block runs.
        X_2.m(activity) { ObserveOrdersCoroutine(activity).invoke() }
    }
}
