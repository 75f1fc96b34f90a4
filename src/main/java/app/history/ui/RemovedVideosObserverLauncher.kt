/*
 * Runs RemovedVideosCollectorJob inside a block that is handed to X_2.m together with the
 * activity, which starts the handling of removed videos.
 */
package app.history.ui

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_history.HistoryActivity

class RemovedVideosObserverLauncher(val activity: HistoryActivity) {

    suspend fun run() {
        X_2.m(activity) {
            RemovedVideosCollectorJob(activity).run()
        }
    }
}
