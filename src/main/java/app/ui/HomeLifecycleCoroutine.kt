/*
 * Passes a HomeLifecycleBlock built from the activity to X_2.m. This coroutine does no other work
 * of its own.
 */
package app.ui

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 在页面生命周期内运行首页块
 */
class HomeLifecycleCoroutine(
    private val activity: HomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        X_2.m(activity, HomeLifecycleBlock(activity))
    }
}
