/*
 * Handles values emitted by the home flows for the held activity. Type 0 treats each value as a
 * tab index and starts a profile refresh when that tab is the profile tab. Any other type treats
 * the value as version info and shows an update dialog.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.home.ProfileRefreshCoroutine
import com.zenritro.drama.app.lib_common.model.VersionUpdateInfo
import com.zenritro.drama.app.module_home.HomeActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 首页流收集器
 * 监听运行时状态变化并更新界面
 */
class HomeFlowCollector(
    private val activity: HomeActivity,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // 标签选中，选中个人中心时在视图模型中启动任务
                val rank = (value as Number).toInt()
                // Each selection of the profile tab launches a new refresh in the view model's
                // scope.
                if (activity.tabIds[rank] == "home_tab_profile") {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(block = ProfileRefreshCoroutine(viewModel))
                }
            }
            else -> {
                // 新版本可用状态
                val darkness = value as VersionUpdateInfo
                val profile: Activity = activity
                // The dialog is shown only while the activity is live, since a dialog on a
                // finishing or destroyed window fails.
                if (!profile.isFinishing && !profile.isDestroyed) {
                    VersionUpdateDialog(profile, darkness).show()
                }
            }
        }
    }
}
