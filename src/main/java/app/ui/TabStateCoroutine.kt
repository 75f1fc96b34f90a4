/*
 * Collects versionUpdateFlow into a type-1 HomeFlowCollector, which shows an update dialog for
 * each value while the activity lives.
 */
package app.ui

import com.zenritro.drama.app.module_home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 监听版本更新对话框事件
 */
class TabStateCoroutine(
    private val activity: HomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 监听流
        activity.viewModel.versionUpdateFlow.collect(HomeFlowCollector(activity, 1))
    }
}
