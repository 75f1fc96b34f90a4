/*
 * Runs ListCollectorJob inside a block that is handed to X_2.m together with the activity.
 */
package app.history.ui

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_history.HistoryActivity

class ListObserverLauncher(val activity: HistoryActivity) {

    suspend fun run() {
        X_2.m(activity) {
            ListCollectorJob(activity).run()
        }
    }
}
