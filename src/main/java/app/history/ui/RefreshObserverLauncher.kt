/*
 * Runs RefreshCollectorJob inside a block that is handed to X_2.m together with the activity.
 */
package app.history.ui

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_history.HistoryActivity

class RefreshObserverLauncher(val activity: HistoryActivity) {

    suspend fun run() {
        X_2.m(activity) {
            RefreshCollectorJob(activity).run()
        }
    }
}
