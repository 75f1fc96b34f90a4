package app.ui

import com.zenritro.drama.app.module_home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * 首页前台标记
 * Runs while the home screen is started: marks it as in the foreground, and clears the mark when
 * the block is cancelled on stop.
 */
class HomeLifecycleBlock(
    private val activity: HomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HomeActivity.isForeground = true
        try {
            awaitCancellation()
        } finally {
            HomeActivity.isForeground = false
        }
    }
}
