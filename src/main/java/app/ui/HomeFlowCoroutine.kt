/*
 * Passes a TabStateCoroutine to X_2.m. Despite its name, that coroutine collects version updates,
 * not tab selections.
 */
package app.ui

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 在页面生命周期内收集版本更新
 */
class HomeFlowCoroutine(
    private val activity: HomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        X_2.m(activity, TabStateCoroutine(activity))
    }
}
