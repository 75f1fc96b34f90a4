package app.history.ui

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_history.OrderListActivity

/**
 * Runs the end-reached collection bound to the activity's lifecycle.
 */
class ObserveFlagLauncher(private val activity: OrderListActivity) {
    suspend fun invoke() {
        // A new ObserveFlagCoroutine is built each time the block runs.
        X_2.m(activity) { ObserveFlagCoroutine(activity).invoke() }
    }
}
