/*
 * Calls X_2.m with the activity and a block that runs BaseActivityFlowCollector.collect.
 */
package app.episode.ui

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_base.ui.BaseActivity

internal class BaseActivityLauncher(private val activity: BaseActivity) {
    suspend fun launch() {
        X_2.m(activity) {
            BaseActivityFlowCollector(activity).collect()
        }
    }
}
