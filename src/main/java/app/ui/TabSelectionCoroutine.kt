/*
 * Collects tabSelectedFlow into a type-0 HomeFlowCollector, which starts a profile refresh when
 * that tab is chosen.
 */
package app.ui

import com.zenritro.drama.app.module_home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 收集标签选中事件
 */
class TabSelectionCoroutine(
    private val activity: HomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.tabSelectedFlow.collect(HomeFlowCollector(activity, 0))
    }
}
