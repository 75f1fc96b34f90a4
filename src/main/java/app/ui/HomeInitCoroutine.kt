/*
 * Hands X_2.m the activity and a HomeInitBlock built from the activity and the context. The
 * context is used only to build that block.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 首页初始化协程
 * 在页面生命周期内运行初始化块
 */
class HomeInitCoroutine(
    private val activity: HomeActivity,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        X_2.m(activity, HomeInitBlock(activity, context))
    }
}
