package app.history.ui

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_history.OrderListActivity

/**
 * Runs the loading-state collection bound to the activity's lifecycle.
 */
class ObserveLoadingLauncher(private val activity: OrderListActivity) {
    suspend fun invoke() {
        // A new ObserveLoadingCoroutine is built each time the block runs.
        X_2.m(activity) { ObserveLoadingCoroutine(activity).invoke() }
    }
}
