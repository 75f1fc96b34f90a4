/*
 * A launchable block that a coroutine scope runs; the refresh itself is HomeViewModel's work,
 * awaited here until done.
 */
package app.home

import com.zenritro.drama.app.module_home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 选中个人中心时刷新用户信息
 */
class ProfileRefreshCoroutine(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshUserInfo()
    }
}
